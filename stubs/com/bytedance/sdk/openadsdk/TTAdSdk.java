/*
 * Stand-in for the TT open-ad SDK (com.bytedance.sdk.openadsdk), so that TTAdapter builds and runs
 * here: no ad service is reached. Loads fill only for the application whose init was given an app
 * id.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk
{
    private static Context initialisedApp;

    public static void init(Context context, TTAdConfig config)
    {
        if (config.appId != null && !config.appId.isEmpty())
        {
            initialisedApp = context.getApplicationContext();
        }
    }

    static boolean isInitialised(Context context)
    {
        return initialisedApp != null && initialisedApp == context.getApplicationContext();
    }

    public static TTAdManager getAdManager()
    {
        return new TTAdManager();
    }
}
