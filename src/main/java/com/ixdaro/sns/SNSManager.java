package com.ixdaro.sns;

import org.json.JSONObject;

public class SNSManager
{
    /**
     * Callback of connect: Status true with the account's data on success, an empty object
     * otherwise.
     */
    public interface SNSCallBack
    {
        void onConnect( JSONObject obj );
    }
}
