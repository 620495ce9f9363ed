/*
 * Stand-in for the GDT ad SDK (com.qq.e), so that GDTAdapter builds and runs here: no ad service is
 * reached. A load fills with the number of views asked for when an app id was given, and answers
 * later on the main thread. The placeholder ads have no video, so the video settings are taken and
 * not used.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD
{
    public interface NativeExpressADListener
    {
        void onNoAD(AdError adError);

        void onADLoaded(List<NativeExpressADView> list);

        void onRenderFail(NativeExpressADView adView);

        void onRenderSuccess(NativeExpressADView adView);

        void onADExposure(NativeExpressADView adView);

        void onADClicked(NativeExpressADView adView);

        void onADClosed(NativeExpressADView adView);

        void onADLeftApplication(NativeExpressADView adView);

        void onADOpenOverlay(NativeExpressADView adView);

        void onADCloseOverlay(NativeExpressADView adView);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final ADSize size;
    private final String appId;
    private final NativeExpressADListener listener;

    /**
     * posId is ignored here; the real SDK loads ads for that placement id.
     */
    public NativeExpressAD(Context context, ADSize size, String appId, String posId, NativeExpressADListener listener)
    {
        this.context = context;
        this.size = size;
        this.appId = appId;
        this.listener = listener;
    }

    public void setVideoPlayPolicy(int policy)
    {
    }

    public void setVideoOption(VideoOption option)
    {
    }

    public void loadAD(final int count)
    {
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (appId == null || appId.isEmpty())
                {
                    listener.onNoAD(new AdError(4001, "no app id"));
                    return;
                }
                List<NativeExpressADView> views = new ArrayList<>();
                for (int i = 0; i < count; i++)
                {
                    views.add(new NativeExpressADView(context, size, listener));
                }
                listener.onADLoaded(views);
            }
        });
    }
}
