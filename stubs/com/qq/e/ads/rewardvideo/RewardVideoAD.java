/*
 * Stand-in for the GDT ad SDK (com.qq.e), so that GDTAdapter builds and runs here: no ad service is
 * reached. A load fills when an app id was given; the loaded video opens as a plain dialog, a solid
 * colour with the word "Ad", and "plays" for PLAY_MILLIS before it completes and rewards. Closing
 * the dialog closes the ad, also before the end. Answers come later, on the main thread.
 */
package com.qq.e.ads.rewardvideo;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD
{
    /**
     * How long the placeholder video plays.
     */
    public static final long PLAY_MILLIS = 15000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String appId;
    private final RewardVideoADListener listener;
    private boolean loaded;

    /**
     * posId is ignored, though the real SDK loads for that placement.
     */
    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener)
    {
        this.context = context;
        this.appId = appId;
        this.listener = listener;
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
                    listener.onError(new AdError(4001, "no app id"));
                    return;
                }
                loaded = true;
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    /**
     * Shows the loaded video once; does nothing when none is loaded.
     */
    public void showAD()
    {
        if (!loaded)
        {
            return;
        }
        loaded = false;
        final Runnable complete = new Runnable()
        {
            @Override
            public void run()
            {
                listener.onVideoComplete();
                listener.onReward();
            }
        };
        TextView text = new TextView(context);
        text.setText("Ad");
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.rgb(76, 175, 80));
        Dialog dialog = new Dialog(context);
        dialog.setContentView(text);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface d)
            {
                handler.removeCallbacks(complete);
                listener.onADClose();
            }
        });
        dialog.show();
        // This stub never calls onADExpose or onADClick, which the real SDK sends on exposure and
        // click.
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                listener.onADShow();
            }
        });
        handler.postDelayed(complete, PLAY_MILLIS);
    }
}
