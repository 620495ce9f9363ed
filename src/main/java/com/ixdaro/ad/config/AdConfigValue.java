package com.ixdaro.ad.config;

/**
 * The ad network's keys, set by the host before initAd.
 */
public class AdConfigValue
{
    /**
     * With a null or empty appId, the tests expect every load to fail and nothing to show.
     */
    public String appId;
    public String bannerKey;
    public String interKey;
    public String videoKey;
    public String nativeKey;

    @Override
    public String toString()
    {
        // Null fields print as "null".
        return "AdConfigValue{appId=" + appId + ", bannerKey=" + bannerKey + ", interKey=" + interKey
                + ", videoKey=" + videoKey + ", nativeKey=" + nativeKey + "}";
    }
}
