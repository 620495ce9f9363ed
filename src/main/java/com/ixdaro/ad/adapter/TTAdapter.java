/*
 * Drives a third-party ad SDK for four formats: banner, interstitial, rewarded video and native
 * feed ads. Each format follows the same cycle: a load method guarded by the base class's loading
 * flag requests one ad, the listener stores it and sets the ready flag, and the show method either
 * displays it or starts a load. Most shows and hides queue the next load. initAd must run before
 * anything else, because it sets the config and activity and creates mHandler, which native image
 * downloads report to. Interstitial and video share the single adCallBack field, so the most
 * recent show call receives onStart and onFinish.
 */
package com.ixdaro.ad.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ixdaro.NativeUtil;
import com.ixdaro.ad.AdManager;
import com.ixdaro.ad.config.AdConfigValue;

import java.util.List;

import org.json.JSONObject;

public class TTAdapter extends AdBaseAdapter
{
    /**
     * Prefix put in front of every log line from this adapter.
     */
    private static final String TAG = "TT";

    /**
     * 广告回调
     */
    private AdManager.AdCallBack adCallBack;

    /**
     * 广告 View
     */
    private FrameLayout mBannerView;

    /**
     * Banner 广告
     */
    private TTNativeExpressAd mBannerAd;

    /**
     * 插屏广告
     */
    private TTNativeExpressAd mInterstitialAd;

    /**
     * 视频广告
     */
    private TTRewardVideoAd mRewardVideoAd;

    /**
     * 原生广告
     */
    private TTFeedAd mNativeAd;
    /**
     * First image of a native ad that has no view of its own. The download handler sets it, and
     * hideNative clears it.
     */
    private Bitmap mNativeImage;
    /**
     * Container from the most recent showNative call. A load or download that finishes later shows
     * the ad into it, and hideNative clears it.
     */
    private ViewGroup mNativeView;
    
    /**
     * 原生广告图片下载结果回调
     */
    private Handler mHandler;

    /**
     * 插屏显示中
     */
    private boolean isInterShowing = false;

    /**
     * Writes to the log only when the base class's isDebug flag is set.
     */
    private void log(String message)
    {
        if (isDebug)
        {
            Log.i("AdManager", "[" + TAG + "] " + message);
        }
    }

    /**
     * Same as log(String), with the ad format added to the tag so that lines from different
     * formats can be told apart.
     */
    private void log(String adType, String message)
    {
        if (isDebug)
        {
            Log.i("AdManager", "[" + TAG + " - " + adType + "] " + message);
        }
    }

    /**
     * Runs the base setup first so that mConfigValue and mActivity are available. When appId is
     * null or empty it returns right after logging, so the SDK is not initialised and mHandler
     * stays null. Otherwise it initialises the SDK with the app name and creates the handler that
     * receives the results of native image downloads.
     */
    @Override
    public void initAd(Activity activity, AdConfigValue adConfigValue)
    {
        super.initAd(activity, adConfigValue);
        log("Init Ad - " + mConfigValue.toString());

        if (mConfigValue.appId == null || mConfigValue.appId.isEmpty())
        {
            return;
        }

        //初始化SDK
        TTAdSdk.init(activity, new TTAdConfig.Builder()
                .appId(mConfigValue.appId)
                .appName(NativeUtil.getAppName(activity))
                .directDownloadNetworkType(4, 5)
                .build());

        // A Handler built without a Looper binds to the looper of the thread running initAd, so
        // download results are handled on that thread and can touch views.
        mHandler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                switch (msg.what)
                {
                    // msg.obj carries the downloaded Bitmap. Loading ends here rather than in
                    // onFeedAdLoad, and a container that is already waiting gets the ad shown at
                    // once.
                    case 10003://图片加载完成

                        mNativeImage = (Bitmap) msg.obj;
                        // A hideNative during the download dropped the ad, which then stays unready.
                        isNativeReady = mNativeAd != null;
                        isNativeLoading = false;
                        if (mNativeView != null)
                        {
                            showNative(mNativeView);
                        }
                        break;

                    // The failed ad stays stored but unready, and loading is cleared so the next
                    // showNative starts a fresh request.
                    case 10004://图片加载失败
                        isNativeReady = false;
                        isNativeLoading = false;
                        break;
                }
            }
        };
    }

    /**
     * isTryShowBanner is set before anything else so that a load still in flight calls showBanner
     * again when it succeeds. The banner's content is added only once rendering succeeds, so the
     * container can show briefly while still empty.
     */
    @Override
    public void showBanner()
    {
        log("showBanner");

        isTryShowBanner = true;

        if (mBannerView == null || mBannerAd == null)
        {
            // 未加载成功，加载广告
            loadBannerAds();
            return;
        }

        // Detaches the container from any earlier parent first, because addContentView below would
        // fail on a view that already has a parent.
        NativeUtil.removeSelfFromParent(mBannerView);

        // Both dislike handlers are empty, so choosing a dislike option does not hide the banner.
        mBannerAd.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback()
        {
            @Override
            public void onSelected(int position, String value)
            {

            }

            @Override
            public void onCancel()
            {

            }

        });

        mBannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener()
        {
            @Override
            public void onAdClicked(View view, int type)
            {
                log("BannerAd", "onAdClicked Type:" + type);
            }

            @Override
            public void onAdShow(View view, int type)
            {
                log("BannerAd", "onAdShow Type:" + type);
            }

            @Override
            public void onRenderFail(View view, String msg, int code)
            {
                log("BannerAd", "onRenderFail Code:" + code + " Msg:" + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height)
            {
                log("BannerAd", "onRenderSuccess Width:" + width + " Height:" + height);

                // A hideBanner between render() and this callback clears isTryShowBanner, and the
                // rendered view is then dropped instead of being put into the hidden container.
                if (isTryShowBanner)
                {
                    mBannerView.removeAllViews();
                    mBannerView.addView(view);
                }
            }
        });

        //渲染广告
        mBannerAd.render();

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER | Gravity.BOTTOM; //设置底部居中对齐
        // Lays the container over the activity's content, full width and pinned to the bottom.
        mActivity.addContentView(mBannerView, layoutParams);
        mBannerView.setVisibility(View.VISIBLE);
    }

    /**
     * Acts only while the banner is visible. It empties and detaches the container, then requests
     * a new ad, which destroys the one just shown. The next showBanner therefore waits for that
     * load unless it has already finished.
     */
    @Override
    public void hideBanner()
    {
        log("hideBanner");

        isTryShowBanner = false;

        if (mBannerView != null && mBannerView.getVisibility() == View.VISIBLE)
        {
            mBannerView.removeAllViews();
            NativeUtil.removeSelfFromParent(mBannerView);
            mBannerView.setVisibility(View.GONE);
            loadBannerAds();
        }
    }

    /**
     * With no ad loaded, this only starts a load. The callback is not stored and never called, so
     * the caller has to try again later. With an ad loaded, it stores the callback and renders the
     * ad, and the ad actually appears in onRenderSuccess.
     */
    @Override
    public void showInter(AdManager.AdCallBack callBack)
    {
        log("showInter");

        if (mInterstitialAd == null)
        {
            //请求广告
            loadInterAds();
        } else
        {
            adCallBack = callBack;
            mInterstitialAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener()
            {
                @Override
                public void onAdDismiss()
                {
                    log("InterAd", "onAdDismiss");
                    // isInterShowing makes sure onFinish fires once per show, whichever of dismiss
                    // or a type 3 click arrives first. Both paths then load the next ad.
                    if (isInterShowing)
                    {
                        if (adCallBack != null)
                        {
                            adCallBack.onFinish(new JSONObject());
                        }

                        isInterShowing = false;
                        // loadInterAds destroys the ad that was just shown before requesting a new
                        // one.
                        loadInterAds();
                    }
                }

                @Override
                public void onAdClicked(View view, int type)
                {
                    log("InterAd", "onAdClicked Type:" + type);

                    // Only a click of type 3 ends the show; other click types are just logged.
                    if (type == 3)
                    {
                        if (isInterShowing)
                        {
                            if (adCallBack != null)
                            {
                                adCallBack.onFinish(new JSONObject());
                            }

                            isInterShowing = false;
                            loadInterAds();
                        }
                    }
                }

                @Override
                public void onAdShow(View view, int type)
                {
                    log("InterAd", "onAdShow Type:" + type);

                    if (adCallBack != null)
                    {
                        adCallBack.onStart(new JSONObject());
                    }

                    // Set after onStart so that the dismiss and click handlers above know a show
                    // is running.
                    isInterShowing = true;
                }

                @Override
                public void onRenderFail(View view, String msg, int code)
                {
                    log("InterAd", "onRenderFail Code:" + code + " Msg:" + msg);
                }

                @Override
                public void onRenderSuccess(View view, float width, float height)
                {
                    log("InterAd", "onRenderSuccess Width:" + width + " Height:" + height);
                    // The ad is shown only after rendering succeeds. On onRenderFail it is only
                    // logged, so nothing appears and the callback gets neither onStart nor
                    // onFinish.
                    mInterstitialAd.showInteractionExpressAd(mActivity);
                }
            });

            //渲染广告
            mInterstitialAd.render();
        }
    }

    /**
     * Besides reporting, this starts a load whenever no cached ad is held. Polling it is therefore
     * enough to keep a video coming, and the loading guard stops repeated polls from sending
     * duplicate requests.
     */
    @Override
    public boolean isVideoReady()
    {
        log("isVideoReady:" + isVideoReady);

        if (mRewardVideoAd == null || !isVideoReady)
        {
            // 视频广告未准备好，先加载视频
            loadRewardAds();
        }

        return isVideoReady;
    }

    /**
     * The callback is stored even when no video is ready. In that case only a load starts, and the
     * callback is not called.
     */
    @Override
    public void showVideo(AdManager.AdCallBack callBack)
    {
        log("showVideo");

        adCallBack = callBack;
        if (mRewardVideoAd == null || !isVideoReady)
        {
            // 视频广告未准备好
            loadRewardAds();
        } else
        {
            // Reset for each play, so Status reports only on this video.
            isVideoPlayFinish = false;
            mRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener()
            {
                @Override
                public void onAdShow()
                {
                    log("VideoAd", "onAdShow");

                    if (adCallBack != null)
                    {
                        adCallBack.onStart(new JSONObject());
                    }
                }

                @Override
                public void onAdVideoBarClick()
                {
                    log("VideoAd", "onAdVideoBarClick");
                }

                @Override
                public void onAdClose()
                {
                    log("VideoAd", "onAdClose");

                    if (adCallBack != null)
                    {
                        JSONObject obj = new JSONObject();
                        try
                        {
                            // Status is true only if onVideoComplete fired and no later error or
                            // skip set the flag back. For example, complete then close gives true,
                            // while skip then close gives false.
                            obj.put("Status", isVideoPlayFinish);
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                        adCallBack.onFinish(obj);
                    }

                    // Each close queues the next video.
                    loadRewardAds();
                }

                @Override
                public void onVideoComplete()
                {
                    log("VideoAd", "onVideoComplete");
                    isVideoPlayFinish = true;
                }

                @Override
                public void onVideoError()
                {
                    log("VideoAd", "onVideoError");
                    isVideoPlayFinish = false;
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName)
                {
                    log("VideoAd", "onRewardVerify");
                }

                @Override
                public void onSkippedVideo()
                {
                    log("VideoAd", "onSkippedVideo");
                    isVideoPlayFinish = false;
                }
            });

            mRewardVideoAd.showRewardVideoAd(mActivity);
            // Dropping the shown ad makes both isVideoReady() and showVideo see null and load a
            // new one, so the same ad is never played twice even though isVideoReady is still true
            // until that load resets it.
            mRewardVideoAd = null;
        }
    }

    /**
     * The container is stored before the ready check, so a show request made while nothing is
     * loaded is fulfilled by onFeedAdLoad or by the download handler once the ad is usable. The
     * ad's own view is preferred, then the downloaded image, and otherwise a blank View is added.
     */
    @Override
    public void showNative(ViewGroup parentView)
    {
        log("showNative");

        mNativeView = parentView;

        if (!isNativeReady)
        {
            // 未加载成功，加载广告
            loadNativeAds();
            return;
        }

        // Fallback content when the ad has neither its own view nor a downloaded image.
        View view = new View(mActivity);
        mNativeView.removeAllViews();

        if (mNativeAd.getAdView() != null)
        {
            view = mNativeAd.getAdView();
        } else if (mNativeImage != null)
        {
            ImageView img = new ImageView(mActivity);
            view = img;
            img.setImageBitmap(mNativeImage);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        // The ad's own view leaves any earlier container.
        NativeUtil.removeSelfFromParent(view);
        mNativeView.addView(view);

        // The ad's logo is laid over the content as a 50 by 50 image in the top-start corner.
        ImageView logoImg = new ImageView(mActivity);
        logoImg.setImageBitmap(mNativeAd.getAdLogo());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(50, 50);
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        mNativeView.addView(logoImg, layoutParams);
        // Registers the container and the content view with the SDK so that it can track clicks
        // and impressions on them.
        mNativeAd.registerViewForInteraction(mNativeView, view, new TTNativeAd.AdInteractionListener()
        {
            @Override
            public void onAdClicked(View view, TTNativeAd ad)
            {
                log("NativeAd", "onAdClicked");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad)
            {
                log("NativeAd", "onAdCreativeClick");
            }

            @Override
            public void onAdShow(TTNativeAd ad)
            {
                log("NativeAd", "onAdShow");
            }
        });

        mNativeView.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing when no container was given. Otherwise it hides and detaches the container and
     * forgets the container and the current ad, then loads the next ad.
     */
    @Override
    public void hideNative()
    {
        log("hideNative");

        if (mNativeView != null)
        {
            mNativeView.setVisibility(View.GONE);
            NativeUtil.removeSelfFromParent(mNativeView);
            // Clearing mNativeAd and mNativeImage here means showNative cannot reuse them. It
            // depends on the new load below setting them again, or, when a download is still
            // running, on the next showNative loading again.
            mNativeView = null;
            mNativeAd = null;
            mNativeImage = null;

            // 加载下一个广告
            loadNativeAds();
        }
    }

    /**
     * The banner and interstitial ads are destroyed through the SDK, while the video and native
     * ads are only dereferenced. The loading and ready flags are left as they are.
     */
    @Override
    public void onDestroy()
    {
        log("onDestroy");

        if (mBannerAd != null)
        {
            mBannerAd.destroy();
            mBannerAd = null;
        }

        if (mInterstitialAd != null)
        {
            mInterstitialAd.destroy();
            mInterstitialAd = null;
        }

        if (mRewardVideoAd != null)
        {
            mRewardVideoAd = null;
        }

        if (mNativeAd != null)
        {
            mNativeAd = null;
        }
    }

    /**
     * Returns early while a request is in flight, and also when no banner key is configured, in
     * which case nothing is ever loaded. The container is created once, hidden, and reused for
     * every banner. Any previous ad is destroyed before the new request.
     */
    @Override
    public void loadBannerAds()
    {
        if (isBannerLoading)
        {
            return;
        }

        log("loadBannerAds");

        if (mConfigValue.bannerKey == null || mConfigValue.bannerKey.isEmpty())
        {
            return;
        }

        if (mBannerView == null)
        {
            mBannerView = new FrameLayout(mActivity);
            mBannerView.setVisibility(View.GONE);
        }

        if (mBannerAd != null)
        {
            mBannerAd.destroy();
        }
        mBannerAd = null;
        isBannerReady = false;

        // 创建 TTAdNative 对象，createAdNative(Context context) banner 广告建议传入 Activity
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative ttAdNative = ttAdManager.createAdNative(mActivity);

        // The template is requested at the full screen width and a height of 55.
        int width = NativeUtil.getScreenWidth(mActivity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mConfigValue.bannerKey)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, 55) // 请求的模板广告的大小
                .setImageAcceptedSize(600, 90)
                .build();

        // Set just before the request. Both listener paths clear it again, so a failed load does
        // not block later requests.
        isBannerLoading = true;
        ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener()
        {
            @Override
            public void onError(int code, String msg)
            {
                log("BannerAd", "onError Code:" + code + " Msg:" + msg);
                // The failure leaves isTryShowBanner set, so the next load attempt that succeeds
                // will still show the banner.
                mBannerAd = null;
                isBannerReady = false;
                isBannerLoading = false;
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads)
            {
                log("BannerAd", "onNativeExpressAdLoad");
                isBannerLoading = false;

                if (ads != null && ads.size() > 0)
                {
                    mBannerAd = ads.get(0);
                    mBannerAd.setSlideIntervalTime(30 * 1000); // 设置轮播间隔 30s
                    isBannerReady = true;

                    // 显示
                    if (isTryShowBanner && mBannerView.getVisibility() != View.VISIBLE)
                    {
                        showBanner();
                    }
                }
            }
        });
    }

    /**
     * Same guard and key checks as the banner loader. The previous interstitial is destroyed and
     * the ready flag cleared, so showInter only loads until this request returns.
     */
    @Override
    public void loadInterAds()
    {
        if (isInterLoading)
        {
            return;
        }

        log("loadInterAds");

        if (mConfigValue.interKey == null || mConfigValue.interKey.isEmpty())
        {
            return;
        }

        if (mInterstitialAd != null)
        {
            mInterstitialAd.destroy();
        }
        mInterstitialAd = null;
        isInterReady = false;

        // 设置广告尺寸
        int width = NativeUtil.getScreenWidth(mActivity) > NativeUtil.getScreenHeight(mActivity)
                ? NativeUtil.getScreenHeight(mActivity) : NativeUtil.getScreenWidth(mActivity);
        // The express view is a square of 80% of the shorter screen side. For example, a 1080 by
        // 1920 screen uses 1080, which gives 864 by 864.
        int size = width * 8 / 10;

        // 创建 TTAdNative 对象，createAdNative(Context context) banner 广告建议传入 Activity
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative ttAdNative = ttAdManager.createAdNative(mActivity);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mConfigValue.interKey)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(size, size)
                .setImageAcceptedSize(600, 600)
                .build();

        isInterLoading = true;
        ttAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener()
        {
            @Override
            public void onError(int code, String msg)
            {
                log("InterAd", "onError Code:" + code + " Msg:" + msg);
                isInterReady = false;
                isInterLoading = false;
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads)
            {
                log("InterAd", "onNativeExpressAdLoad");
                isInterLoading = false;
                // With an empty or null list, loading ends and the ad stays null, so the next
                // showInter loads again.
                if (ads != null && ads.size() > 0)
                {
                    mInterstitialAd = ads.get(0);
                    isInterReady = true;
                }
            }
        });
    }

    /**
     * Unlike the other loaders, this one does not clear the stored ad first. An ad that arrived
     * but never finished caching stays in mRewardVideoAd, though it stays unready.
     */
    @Override
    public void loadRewardAds()
    {
        if (isVideoLoading)
        {
            return;
        }

        log("loadRewardAds");

        if (mConfigValue.videoKey == null || mConfigValue.videoKey.isEmpty())
        {
            return;
        }

        // Cleared before the request so that isVideoReady() and showVideo do not offer an older ad
        // while a new one is being fetched.
        isVideoReady = false;

        // 横屏 2，竖屏 1
        int orientation = NativeUtil.getScreenWidth(mActivity) > NativeUtil.getScreenHeight(mActivity)
                ? 2 : 1;

        // 创建 TTAdNative 对象，createAdNative(Context context) banner 广告建议传入 Activity
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative ttAdNative = ttAdManager.createAdNative(mActivity);

        // The image size is the full screen size, and the orientation follows the current screen
        // shape.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mConfigValue.videoKey)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(NativeUtil.getScreenWidth(mActivity), NativeUtil.getScreenHeight(mActivity))
                .setUserID("") // 用户id
                .setOrientation(orientation) // 设置横竖屏
                .build();

        // Loading only ends on error or once the video is cached, not when it is merely loaded.
        isVideoLoading = true;
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener()
        {
            @Override
            public void onError(int code, String msg)
            {
                // On error both flags are cleared, so the next isVideoReady() or showVideo retries
                // the load.
                log("VideoAd", "onError Code:" + code + " Msg:" + msg);
                isVideoReady = false;
                isVideoLoading = false;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad)
            {
                log("VideoAd", "onRewardVideoAdLoad");
                // The ad object arrives before caching is done. isVideoReady stays false and
                // isVideoLoading true until onRewardVideoCached fires, so showVideo will not play
                // it early and no second request replaces it.
                mRewardVideoAd = ad;
            }

            @Override
            public void onRewardVideoCached()
            {
                log("VideoAd", "onRewardVideoCached");
                isVideoReady = true;
                isVideoLoading = false;
            }
        });
    }

    /**
     * Returns early while a request or an image download is running, and also when no native key
     * is configured. Otherwise it drops the current ad before requesting one.
     */
    @Override
    public void loadNativeAds()
    {
        if (isNativeLoading)
        {
            return;
        }

        log("loadNativeAds");

        if (mConfigValue.nativeKey == null || mConfigValue.nativeKey.isEmpty())
        {
            return;
        }

        mNativeAd = null;
        isNativeReady = false;
        // 创建 TTAdNative 对象，createAdNative(Context context) banner 广告建议传入 Activity
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative ttAdNative = ttAdManager.createAdNative(mActivity);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mConfigValue.nativeKey)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(800, 450)
                .setAdCount(1)
                .build();

        isNativeLoading = true;
        ttAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener()
        {
            @Override
            public void onError(int code, String msg)
            {
                log("NativeAd", "onError Code:" + code + " Msg:" + msg);
                mNativeAd = null;
                isNativeReady = false;
                isNativeLoading = false;
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads)
            {
                log("NativeAd", "onFeedAdLoad");
                // With an empty or null list, loading ends and nothing becomes ready, so the next
                // showNative retries.
                isNativeLoading = false;
                if (ads != null && ads.size() > 0)
                {
                    mNativeAd = ads.get(0);
                    List<TTImage> imageList = mNativeAd.getImageList();

                    // An ad with its own view is usable right away. The branch below overrides
                    // this for ads that need their image first.
                    isNativeReady = mNativeAd != null;
                    isNativeLoading = false;

                    // 没有广告 View 时先下载图片，结果由 mHandler 处理
                    if (mNativeAd != null && mNativeAd.getAdView() == null && imageList != null && imageList.size() > 0)
                    {
                        // The ad stays unready and the loading flag stays set while the image
                        // downloads. This keeps showNative from displaying it without content and
                        // blocks new loads, until the handler clears both flags.
                        isNativeReady = false;
                        isNativeLoading = true;

                        String url = imageList.get(0).getImageUrl();
                        log("NativeAd", "DownLoadImage:" + url);
                        NativeUtil.downloadImage(mActivity, url, mHandler);
                    }

                    // Shows the ad only if a container is waiting and the ad is usable now. Ads
                    // that need a download are shown later by the handler instead.
                    if (mNativeView != null && isNativeReady)
                    {
                        showNative(mNativeView);
                    }
                }
            }
        });
    }
}
