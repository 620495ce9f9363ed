/*
 * Stand-in for the GDT ad SDK (com.qq.e), so that GDTAdapter builds and runs here: no ad service is
 * reached. The banner is a placeholder, a solid colour with the word "Ad"; a load fills when an app
 * id was given, and answers later on the main thread.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout
{
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String appId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener)
    {
        super(activity);
        this.appId = appId;
        this.listener = listener;
        setBackgroundColor(Color.rgb(255, 193, 7));
        TextView text = new TextView(activity);
        text.setText("Ad");
        text.setTextColor(Color.BLACK);
        addView(text);
    }

    public void loadAD()
    {
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (appId == null || appId.isEmpty())
                {
                    listener.onNoAD(new AdError(4001, "no app id"));
                } else
                {
                    listener.onADReceive();
                }
            }
        });
    }

    public void destroy()
    {
        handler.removeCallbacksAndMessages(null);
        if (getParent() != null)
        {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
