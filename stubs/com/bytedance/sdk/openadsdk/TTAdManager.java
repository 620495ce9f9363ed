/*
 * Stand-in for the TT open-ad SDK (com.bytedance.sdk.openadsdk), so that TTAdapter builds and runs
 * here: no ad service is reached.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager
{
    public TTAdNative createAdNative(Context context)
    {
        return new TTAdNative(context);
    }
}
