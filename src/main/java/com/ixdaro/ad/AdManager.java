package com.ixdaro.ad;

import org.json.JSONObject;

public class AdManager
{
    /**
     * Callback of showInter and showVideo: onStart when the ad is on screen, onFinish when it
     * closes (the video's carries Status, true when it played through).
     */
    public interface AdCallBack
    {
        void onStart(JSONObject obj);

        void onFinish(JSONObject obj);
    }
}
