/*
 * Stand-in for the TT open-ad SDK (com.bytedance.sdk.openadsdk), so that TTAdapter builds and runs
 * here: no ad service is reached. Of a slot, the ad count and the express view's size are used.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot
{
    int adCount = 1;
    int expressWidth;
    int expressHeight;

    public static class Builder
    {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId)
        {
            // The code id is ignored in this stub, while the SDK loads that slot's ads.
            return this;
        }

        public Builder setSupportDeepLink(boolean support)
        {
            return this;
        }

        public Builder setAdCount(int count)
        {
            slot.adCount = count;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height)
        {
            slot.expressWidth = (int) width;
            slot.expressHeight = (int) height;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height)
        {
            return this;
        }

        public Builder setUserID(String userId)
        {
            return this;
        }

        public Builder setOrientation(int orientation)
        {
            return this;
        }

        public AdSlot build()
        {
            return slot;
        }
    }
}
