/*
 * Stand-in for the TT open-ad SDK (com.bytedance.sdk.openadsdk), so that TTAdapter builds and runs
 * here: no ad service is reached. A load fills with the slot's ad count once TTAdSdk.init was given
 * an app id for this application, and fails through onError before that. Answers come later, on the
 * main thread.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative
{
    /**
     * Names the URL of a feed ad's image. When it is set, feed ads have no view of their own and
     * one image at that URL; otherwise they bring their own view.
     */
    public static final String FEED_IMAGE_URL_PROPERTY = "tt.stub.feedImageUrl";

    interface ErrorListener
    {
        void onError(int code, String msg);
    }

    public interface NativeExpressAdListener extends ErrorListener
    {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener extends ErrorListener
    {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FeedAdListener extends ErrorListener
    {
        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;

    TTAdNative(Context context)
    {
        this.context = context;
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener)
    {
        loadExpressAd(adSlot, listener);
    }

    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener)
    {
        loadExpressAd(adSlot, listener);
    }

    private void loadExpressAd(final AdSlot adSlot, final NativeExpressAdListener listener)
    {
        answer(listener, new Runnable()
        {
            @Override
            public void run()
            {
                List<TTNativeExpressAd> ads = new ArrayList<>();
                for (int i = 0; i < adSlot.adCount; i++)
                {
                    ads.add(new TTNativeExpressAd(context, adSlot));
                }
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

    public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener)
    {
        answer(listener, new Runnable()
        {
            @Override
            public void run()
            {
                listener.onRewardVideoAdLoad(new TTRewardVideoAd());
                // The video is cached a moment after the ad arrives.
                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        listener.onRewardVideoCached();
                    }
                });
            }
        });
    }

    public void loadFeedAd(final AdSlot adSlot, final FeedAdListener listener)
    {
        answer(listener, new Runnable()
        {
            @Override
            public void run()
            {
                List<TTFeedAd> ads = new ArrayList<>();
                for (int i = 0; i < adSlot.adCount; i++)
                {
                    ads.add(new TTFeedAd(context, System.getProperty(FEED_IMAGE_URL_PROPERTY)));
                }
                listener.onFeedAdLoad(ads);
            }
        });
    }

    private void answer(final ErrorListener listener, final Runnable fill)
    {
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (TTAdSdk.isInitialised(context))
                {
                    fill.run();
                } else
                {
                    listener.onError(40000, "SDK not initialised with an app id");
                }
            }
        });
    }
}
