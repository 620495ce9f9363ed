/*
 * Runs four ad formats through the com.qq.e SDK for the base adapter: banner, interstitial, reward
 * video and native express. For each format, a load method builds the SDK object from the app id
 * and that format's key, then starts a load. Listener callbacks then set the ready and loading
 * flags inherited from the base class. Show methods use a loaded ad if there is one, and otherwise
 * start a load; closing or hiding an ad starts the next load right away. initAd must run before
 * anything else, because every method reads mActivity and mConfigValue, and onDestroy releases the
 * SDK objects.
 */
package com.ixdaro.ad.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.ixdaro.NativeUtil;
import com.ixdaro.ad.AdManager;
import com.ixdaro.ad.config.AdConfigValue;

import java.util.List;

import org.json.JSONObject;

/**
 * Keeps one SDK object per format. The flags it reads and writes (isDebug, isBannerReady,
 * isInterLoading and the rest) are inherited, not declared here, so their starting values come
 * from the base class.
 */
public class GDTAdapter extends AdBaseAdapter {

    /**
     * Every log line goes to the "AdManager" log tag, with this value in brackets so this
     * adapter's lines can be told apart.
     */
    private static final String TAG = "GDT";

    @Override
    public void initAd(Activity activity, AdConfigValue adConfigValue) {
        // The base call runs before the debug log, which reads the inherited mConfigValue.
        super.initAd(activity, adConfigValue);
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "]" + " Init Ad - " + mConfigValue.toString());
        }
    }

    //
    // --------------------------------------------------------------------------------------------------------------------
    // - Banner Ad
    // --------------------------------------------------------------------------------------------------------------------
    //
    //
    private UnifiedBannerView mBannerAd;

    @Override
    public void showBanner() {
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "]" + " showBanner");
        }
        // Records the request even when nothing is loaded yet, so that onADReceive can finish the
        // show once a banner arrives.
        isTryShowBanner = true;
        if (mBannerAd != null) {
            // The banner is detached first because Android throws IllegalStateException when a
            // view that already has a parent is added again.
            NativeUtil.removeSelfFromParent(mBannerAd);
            // The banner spans the full width, takes its content height and is pinned to the
            // bottom centre of the activity content.
            FrameLayout.LayoutParams bannerLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            bannerLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            mActivity.addContentView(mBannerAd, bannerLayoutParams);
            mBannerAd.setVisibility(View.VISIBLE);
        } else {
            // With no banner object, this only starts a load. The flag set above lets onADReceive
            // call showBanner again when the ad arrives.
            loadBannerAds();
        }

    }

    @Override
    public void hideBanner() {
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "]" + " hideBanner");
        }
        // Clearing the request stops a pending or later onADReceive from putting the banner back
        // on screen.
        isTryShowBanner = false;
        if (mBannerAd != null) {
            // Only a visible banner is detached and reloaded; a banner that is already hidden is
            // left as it is.
            if (mBannerAd.getVisibility() == View.VISIBLE) {
                NativeUtil.removeSelfFromParent(mBannerAd);
                mBannerAd.setVisibility(View.GONE);
                isBannerReady = false;
                // Hiding fetches a fresh creative at once, so the next showBanner has new content
                // to attach. Because isTryShowBanner is now false, onADReceive will not show it.
                isBannerLoading = true;
                mBannerAd.loadAD();
            }
        }
    }

    @Override
    public void loadBannerAds() {
        // Returns while a load is pending. Only onNoAD or onADReceive clear the flag.
        if (isBannerLoading) return;
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "]" + " loadBannerAds");
        }
        // With a null or empty banner key nothing happens, and mBannerAd keeps its old value. If
        // no banner was ever built, each showBanner call comes back here without effect.
        if (mConfigValue.bannerKey != null && !mConfigValue.bannerKey.isEmpty()) {
            if (mBannerAd != null) {
                // A previous banner is detached before the field is pointed at a new view.
                if (mBannerAd.getParent() != null) {
                    NativeUtil.removeSelfFromParent(mBannerAd);
                }
            }
            isBannerReady = false;
            // Each call builds a new banner view tied to mActivity and the configured app id.
            mBannerAd = new UnifiedBannerView(mActivity, mConfigValue.appId, mConfigValue.bannerKey, new UnifiedBannerADListener() {
                @Override
                public void onNoAD(AdError adError) {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - BannerAd]" + " onNoAD Error Code:" + adError.getErrorCode() + " Msg:" + adError.getErrorMsg());
                    }
                    // A failed load clears both flags, so the next loadBannerAds or showBanner can
                    // try again.
                    isBannerReady = false;
                    isBannerLoading = false;
                }

                @Override
                public void onADReceive() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - BannerAd]" + " onADReceive");
                    }
                    isBannerReady = true;
                    isBannerLoading = false;
                    // Finishes a show that was asked for during loading. For example, showBanner
                    // with no banner calls loadBannerAds, which leaves the view GONE; when the
                    // banner arrives, isTryShowBanner is true and the view is not VISIBLE, so
                    // showBanner attaches it and makes it visible.
                    if (isTryShowBanner && mBannerAd.getVisibility() != View.VISIBLE) {
                        showBanner();
                    }
                }

                @Override
                public void onADExposure() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - BannerAd]" + " onADExposure");
                    }
                }

                @Override
                public void onADClosed() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - BannerAd]" + " onADClosed");
                    }
                    // After the user closes the banner, the same view loads a new creative and
                    // stays in place.
                    isBannerLoading = true;
                    mBannerAd.loadAD();
                }

                @Override
                public void onADClicked() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - BannerAd]" + " onADClicked");
                    }
                }

                @Override
                public void onADLeftApplication() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - BannerAd]" + " onADLeftApplication");
                    }
                }

                @Override
                public void onADOpenOverlay() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - BannerAd]" + " onADOpenOverlay");
                    }
                }

                @Override
                public void onADCloseOverlay() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - BannerAd]" + " onADCloseOverlay");
                    }
                }
            });
            // The new view starts hidden, so it does not appear before showBanner runs. This also
            // lets the visibility check in onADReceive see that the banner is not yet on screen.
            mBannerAd.setVisibility(View.GONE);
            // The flag is set before loadAD so that a repeated call returns at the guard above.
            isBannerLoading = true;
            mBannerAd.loadAD();
        }
    }


    //
    // --------------------------------------------------------------------------------------------------------------------
    // - Inter Ad
    // --------------------------------------------------------------------------------------------------------------------
    //
    //


    private UnifiedInterstitialAD mInterstitialAd;
    /**
     * Shared by the interstitial and reward video listeners. Whichever of showInter or showVideo
     * stored a callback last receives onStart and onFinish, whatever the format of the ad that
     * fires them.
     */
    private AdManager.AdCallBack adCallBack;

    @Override
    public void showInter(AdManager.AdCallBack callBack) {
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "]" + " showInter");
        }
        // Both conditions are needed: an object can exist while its load is still pending or has
        // failed.
        if (mInterstitialAd != null && isInterReady) {
            // The callback is stored only when a show is attempted. When no interstitial is
            // ready, the caller gets no events from this call.
            adCallBack = callBack;
            // Results reach the caller through the listener: onADOpened calls onStart and
            // onADClosed calls onFinish.
            mInterstitialAd.show();
        } else {
            // No interstitial is ready, for example after a failed load: this call only starts
            // loading, and nothing is shown.
            loadInterAds();
        }
    }

    @Override
    public void loadInterAds() {
        // Returns while a load is pending. onADReceive and onNoAD clear the flag.
        if (isInterLoading) return;
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "]" + " loadInterAds");
        }
        // With no interstitial key, no object is built, so each showInter call only reaches this
        // method and returns.
        if (mConfigValue.interKey != null && !mConfigValue.interKey.isEmpty()) {

            // Each load builds a new interstitial object and stores it in the field, replacing the
            // previous one.
            mInterstitialAd = new UnifiedInterstitialAD(mActivity, mConfigValue.appId, mConfigValue.interKey, new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - InterAd]" + " onADReceive");
                    }
                    // Readiness is set as soon as the ad is received. onVideoCached is only
                    // logged, so showInter does not wait for video caching.
                    isInterReady = true;
                    isInterLoading = false;
                }

                @Override
                public void onVideoCached() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - InterAd]" + " onVideoCached");
                    }
                }

                @Override
                public void onNoAD(AdError adError) {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - InterAd]" + " onNoAD Error Code:" + adError.getErrorCode() + " Msg:" + adError.getErrorMsg());
                    }
                    // A failed load clears both flags, so the next showInter starts loading again.
                    isInterReady = false;
                    isInterLoading = false;
                }

                @Override
                public void onADOpened() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - InterAd]" + " onADOpened");
                    }
                    // The callback is still null if no show has been attempted with a ready ad.
                    if (adCallBack != null) {
                        // The caller always receives an empty JSON object here.
                        adCallBack.onStart(new JSONObject());
                    }
                }

                @Override
                public void onADExposure() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - InterAd]" + " onADExposure");
                    }
                }

                @Override
                public void onADClicked() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - InterAd]" + " onADClicked");
                    }
                }

                @Override
                public void onADLeftApplication() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - InterAd]" + " onADLeftApplication");
                    }
                }

                @Override
                public void onADClosed() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - InterAd]" + " onADClosed");
                    }
                    // The caller is told first, then the ad is marked not ready so it cannot be
                    // shown twice. If showInter runs before the reload arrives, loadInterAds
                    // returns at its guard.
                    if (adCallBack != null) {
                        adCallBack.onFinish(new JSONObject());
                    }
                    isInterReady = false;
                    isInterLoading = true;
                    mInterstitialAd.loadAD();
                }
            });
            // The flags are reset before loadAD, so a fast callback is not overwritten by these
            // assignments.
            isInterReady = false;
            isInterLoading = true;
            mInterstitialAd.loadAD();
        }
    }

    //
    // --------------------------------------------------------------------------------------------------------------------
    // - Video Ad
    // --------------------------------------------------------------------------------------------------------------------
    //
    //

    private RewardVideoAD mRewardVideoAd;

    /**
     * Also starts loading as a side effect and returns the flag as it stands. For example, on the
     * first call with no object, loadRewardAds sets isVideoLoading, the second branch is skipped
     * and the method returns false. With no video key, it returns false on every call.
     */
    @Override
    public boolean isVideoReady() {
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "]" + " isVideoReady:" + isVideoReady);
        }
        if (mRewardVideoAd == null) {
            loadRewardAds();
        }
        // Covers an object whose last load failed: neither flag is set, so a new load is started.
        if (mRewardVideoAd != null && !isVideoReady && !isVideoLoading) {
            isVideoLoading = true;
            mRewardVideoAd.loadAD();
        }
        return isVideoReady;
    }

    @Override
    public void showVideo(AdManager.AdCallBack callBack) {
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "]" + " showVideo");
        }
        // Unlike showInter, the callback is stored even when nothing can be shown yet.
        adCallBack = callBack;
        if (mRewardVideoAd != null) {
            if (isVideoReady) {
                // Reset before each show, so the Status reported on close refers to this play
                // only. onADShow resets it again.
                isVideoPlayFinish = false;
                mRewardVideoAd.showAD();
            } else {
                // Not ready yet, so this starts a load and shows nothing. The caller has to call
                // showVideo again later.
                isVideoLoading = true;
                mRewardVideoAd.loadAD();
            }
        } else {
            // No video object exists, so this only builds one and starts its load.
            loadRewardAds();
        }
    }

    @Override
    public void loadRewardAds() {
        // Returns while a video is loading. onADLoad and onError clear the flag.
        if (isVideoLoading) return;
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "]" + " loadRewardAds");
        }
        // With no video key, mRewardVideoAd stays null, and isVideoReady keeps returning false.
        if (mConfigValue.videoKey != null && !mConfigValue.videoKey.isEmpty()) {
            mRewardVideoAd = new RewardVideoAD(mActivity, mConfigValue.appId, mConfigValue.videoKey, new RewardVideoADListener() {
                @Override
                public void onADLoad() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - VideoAd]" + " onADLoad");
                    }
                    // The ad counts as ready once it loads. onVideoCached is only logged and does
                    // not gate readiness.
                    isVideoReady = true;
                    isVideoLoading = false;
                }

                @Override
                public void onVideoCached() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - VideoAd]" + " onVideoCached");
                    }
                }

                @Override
                public void onADShow() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - VideoAd]" + " onADShow");
                    }
                    // Cleared again when playback starts, so a completion left over from an
                    // earlier play cannot carry into this one.
                    isVideoPlayFinish = false;
                    if (adCallBack != null) {
                        adCallBack.onStart(new JSONObject());
                    }
                }

                @Override
                public void onADExpose() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - VideoAd]" + " onADExpose");
                    }
                }

                // onReward is only logged. The Status sent on close comes from onVideoComplete,
                // not from this event.
                @Override
                public void onReward() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - VideoAd]" + " onReward");
                    }
                }

                @Override
                public void onADClick() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - VideoAd]" + " onADClick");
                    }
                }

                @Override
                public void onVideoComplete() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - VideoAd]" + " onVideoComplete");
                    }
                    // Marks that the video played to the end during the current show.
                    isVideoPlayFinish = true;
                }

                @Override
                public void onADClose() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - VideoAd]" + " onADClose");
                    }
                    // Status is true only if onVideoComplete fired since the last show. For
                    // example, a user who closes halfway through gets {"Status": false}.
                    if (adCallBack != null) {
                        JSONObject res = new JSONObject();
                        try {
                            res.put("Status", isVideoPlayFinish);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        adCallBack.onFinish(res);
                    }
                    // The video is marked not ready and a new one is loaded right away, so the
                    // next isVideoReady call can return true.
                    isVideoReady = false;
                    isVideoLoading = true;
                    mRewardVideoAd.loadAD();
                }

                @Override
                public void onError(AdError adError) {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - VideoAd]" + " onNoAD Error Code:" + adError.getErrorCode() + " Msg:" + adError.getErrorMsg());
                    }
                    // Clears both flags, so the next isVideoReady or showVideo call starts a new
                    // load.
                    isVideoReady = false;
                    isVideoLoading = false;
                }

            });
            // The flags are set before loadAD, for the same ordering reason as the other load
            // methods.
            isVideoReady = false;
            isVideoLoading = true;
            mRewardVideoAd.loadAD();
        }
    }


    //
    // --------------------------------------------------------------------------------------------------------------------
    // - Native Ad
    // --------------------------------------------------------------------------------------------------------------------
    //
    //

    private ViewGroup mNativeView;
    /**
     * Holds the first view from the latest successful load. It is null before any load and after
     * hideNative.
     */
    private NativeExpressADView mNativeAdView;
    /**
     * The loader object. It is built only when a native key is configured.
     */
    private NativeExpressAD mNativeAd;

    @Override
    public void showNative(ViewGroup container) {
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "]" + " showNative");
        }
        // The container is remembered so that hideNative can later hide and detach it.
        mNativeView = container;
        // The first call only starts loading. onADLoaded stores the view without attaching it, so
        // the ad appears on a later showNative call.
        if (mNativeAd == null) {
            loadNativeAds();
        } else {
            // The loader exists but no view is held, for example after hideNative or a failed
            // load, so one ad is requested.
            if (mNativeAdView == null) {
                isNativeReady = false;
                isNativeLoading = true;
                mNativeAd.loadAD(1);
            } else {
                // render is called on every show before the view is attached. onRenderSuccess and
                // onRenderFail are only logged.
                mNativeAdView.render();
                // The container is cleared first, so only this ad view stays inside it. The view
                // leaves any earlier container.
                mNativeView.removeAllViews();
                NativeUtil.removeSelfFromParent(mNativeAdView);
                mNativeView.addView(mNativeAdView);
                // The container is made visible again because hideNative sets it to GONE.
                mNativeView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void hideNative() {
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "]" + " hideNative");
        }
        // Acts only when showNative has supplied a container since the last hide.
        if (mNativeView != null) {
            mNativeView.setVisibility(View.GONE);
            // removeSelfFromParent is applied to the container itself, not only to the ad view.
            // The reference is then dropped.
            NativeUtil.removeSelfFromParent(mNativeView);
            mNativeView = null;
            if (mNativeAdView != null) {
                // Destroying and clearing the view makes the next showNative take the load branch
                // until onADLoaded provides a new one.
                mNativeAdView.destroy();
                mNativeAdView = null;
            }
            // the native ad object is missing when no native key is configured
            if (mNativeAd != null) {
                isNativeReady = false;
                isNativeLoading = true;
                // Requests one new ad, so a later showNative can attach it.
                mNativeAd.loadAD(1);
            }
        }
    }

    @Override
    public void loadNativeAds() {
        // Returns while a load is pending. onADLoaded and onNoAD clear the flag.
        if (isNativeLoading) return;
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "]" + " loadNativeAds");
        }
        // With no native key, mNativeAd stays null, and showNative keeps coming back here without
        // effect.
        if (mConfigValue.nativeKey != null && !mConfigValue.nativeKey.isEmpty()) {
            mNativeAd = new NativeExpressAD(mActivity, new ADSize(-1, -2), mConfigValue.appId, mConfigValue.nativeKey, new NativeExpressAD.NativeExpressADListener() {
                @Override
                public void onNoAD(AdError adError) {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - NativeAd]" + " onNoAD Error Code:" + adError.getErrorCode() + " Msg:" + adError.getErrorMsg());
                    }
                    isNativeReady = false;
                    isNativeLoading = false;
                }

                @Override
                public void onADLoaded(List<NativeExpressADView>list) {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - NativeAd]" + " onADLoaded");
                    }
                    // A null or empty list keeps the old view and leaves isNativeReady unchanged,
                    // but the loading flag is still cleared below.
                    if(list != null && list.size() > 0) {
                        if(mNativeAdView != null){
                            // The previously held view is destroyed before it is replaced.
                            mNativeAdView.destroy();
                        }
                        // Only the first view is kept, which matches the count of 1 passed to
                        // every loadAD call.
                        mNativeAdView = list.get(0);
                        isNativeReady = true;
                    }
                    isNativeLoading = false;
               }

                @Override
                public void onRenderFail(NativeExpressADView adView) {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - NativeAd]" + " onRenderFail");
                    }
                }

                @Override
                public void onRenderSuccess(NativeExpressADView adView) {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - NativeAd]" + " onRenderSuccess");
                    }
                }

                @Override
                public void onADExposure(NativeExpressADView adView) {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - NativeAd]" + " onADExposure");
                    }
                }

                @Override
                public void onADClicked(NativeExpressADView adView) {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - NativeAd]" + " onADClicked");
                    }
                }

                @Override
                public void onADClosed(NativeExpressADView adView) {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - NativeAd]" + " onADClosed");
                    }
                }

                @Override
                public void onADLeftApplication(NativeExpressADView adView) {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - NativeAd]" + " onADLeftApplication");
                    }
                }

                @Override
                public void onADOpenOverlay(NativeExpressADView adView) {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - NativeAd]" + " onADOpenOverlay");
                    }
                }

                @Override
                public void onADCloseOverlay(NativeExpressADView adView) {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - NativeAd]" + " onADCloseOverlay");
                    }
                }
            });
            // Video settings are applied before the first loadAD so that loaded views use them.
            // Playback starts muted.
            mNativeAd.setVideoPlayPolicy(1);
            mNativeAd.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(1)
                    .setAutoPlayMuted(true)
                    .build());
            isNativeReady = false;
            isNativeLoading = true;
            // The flags are set before the request goes out, so a second loadNativeAds call
            // returns at the guard.
            mNativeAd.loadAD(1);
        }
    }

    //
    // --------------------------------------------------------------------------------------------------------------------
    // - destroy Ad
    // --------------------------------------------------------------------------------------------------------------------
    //
    //
    @Override
    public void onDestroy() {
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "]" + " onDestroy");
        }
        // Banner, interstitial and the native ad view are destroyed through the SDK. The reward
        // and native ad objects are only dropped.
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
            mInterstitialAd = null;
        }
        if (mRewardVideoAd != null) {
            mRewardVideoAd = null;
        }
        if (mNativeAd != null) {
            mNativeAd = null;
        }
        // No ready or loading flag is reset here. For example, if a video load is pending when
        // this runs, isVideoLoading stays true, and a later loadRewardAds returns at its guard.
        if (mNativeAdView != null) {
            mNativeAdView.destroy();
            mNativeAdView = null;
        }
    }
}
