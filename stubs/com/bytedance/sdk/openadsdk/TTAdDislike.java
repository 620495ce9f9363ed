/*
 * Stand-in for the TT open-ad SDK (com.bytedance.sdk.openadsdk), so that TTAdapter builds and runs
 * here: no ad service is reached.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike
{
    interface DislikeInteractionCallback
    {
        void onSelected(int position, String value);

        void onCancel();
    }
}
