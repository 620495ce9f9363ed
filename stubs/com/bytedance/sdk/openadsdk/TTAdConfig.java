/*
 * Stand-in for the TT open-ad SDK (com.bytedance.sdk.openadsdk), so that TTAdapter builds and runs
 * here: no ad service is reached. Only the app id is used.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig
{
    final String appId;

    private TTAdConfig(String appId)
    {
        this.appId = appId;
    }

    public static class Builder
    {
        private String appId;

        public Builder appId(String appId)
        {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName)
        {
            return this;
        }

        public Builder directDownloadNetworkType(int... types)
        {
            return this;
        }

        public TTAdConfig build()
        {
            return new TTAdConfig(appId);
        }
    }
}
