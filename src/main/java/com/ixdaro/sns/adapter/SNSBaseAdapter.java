package com.ixdaro.sns.adapter;

import android.app.Activity;
import android.content.Intent;

import com.ixdaro.sns.SNSManager;

/**
 * Base of the login adapters.
 */
public abstract class SNSBaseAdapter
{
    /**
     * Logs every step of the adapter when set by the host.
     */
    public boolean isDebug = false;

    protected Activity mActivity;
    /**
     * The caller of the last connect, answered with the login result.
     */
    protected SNSManager.SNSCallBack snsCallBack;

    /**
     * Init the SNS module.
     *
     * @param activity   Activity.
     * @param appId      The application id of the SNS.
     */
    public void initSNS( Activity activity, String appId )
    {
        // appId is not stored here, so an adapter that needs it has to keep it itself.
        mActivity = activity;
    }

    public abstract void connect( SNSManager.SNSCallBack callback );

    /**
     * To be called from the host activity's onActivityResult.
     */
    public abstract void onActivityResult( int requestCode, int resultCode, Intent data );
}
