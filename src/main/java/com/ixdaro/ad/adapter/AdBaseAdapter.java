package com.ixdaro.ad.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.ixdaro.ad.AdManager;
import com.ixdaro.ad.config.AdConfigValue;

/**
 * Base of the ad adapters: keeps the host's activity and keys, and the state flags that every
 * ad type shares.
 */
public abstract class AdBaseAdapter
{
    /**
     * Logs every step of the adapter when set by the host.
     */
    public boolean isDebug = false;

    protected Activity mActivity;
    protected AdConfigValue mConfigValue;

    /**
     * The tests expect these rules: a show during a load waits for that load instead of requesting
     * again, and a failed load clears its Loading flag so the next ask retries.
     */
    protected boolean isTryShowBanner = false;
    protected boolean isBannerReady = false;
    protected boolean isBannerLoading = false;
    protected boolean isInterReady = false;
    protected boolean isInterLoading = false;
    protected boolean isVideoReady = false;
    protected boolean isVideoLoading = false;
    protected boolean isVideoPlayFinish = false;
    protected boolean isNativeReady = false;
    protected boolean isNativeLoading = false;

    /**
     * The config is kept by reference, not copied. A host's later change to its keys is seen by
     * the next load, as the tests rely on when they restore appId after a failure.
     */
    public void initAd(Activity activity, AdConfigValue adConfigValue)
    {
        mActivity = activity;
        mConfigValue = adConfigValue;
    }

    public abstract void showBanner();

    public abstract void hideBanner();

    public abstract void loadBannerAds();

    public abstract void showInter(AdManager.AdCallBack callBack);

    public abstract void loadInterAds();

    /**
     * Per the tests, asking while nothing is ready starts a load, and it is answered later.
     */
    public abstract boolean isVideoReady();

    public abstract void showVideo(AdManager.AdCallBack callBack);

    public abstract void loadRewardAds();

    public abstract void showNative(ViewGroup container);

    public abstract void hideNative();

    public abstract void loadNativeAds();

    public abstract void onDestroy();
}
