/*
 * Stand-in for the GDT ad SDK (com.qq.e), so that GDTAdapter builds and runs here: no ad service is
 * reached. A load fills when an app id was given; the loaded ad opens as a plain dialog, a solid
 * colour with the word "Ad", and closing the dialog closes the ad. Answers come later, on the main
 * thread.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD
{
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String appId;
    private final UnifiedInterstitialADListener listener;
    private boolean loaded;
    private Dialog dialog;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener)
    {
        this.activity = activity;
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
                    listener.onNoAD(new AdError(4001, "no app id"));
                } else
                {
                    loaded = true;
                    listener.onADReceive();
                }
            }
        });
    }

    /**
     * Shows the loaded ad once; does nothing when none is loaded.
     */
    public void show()
    {
        if (!loaded)
        {
            return;
        }
        loaded = false;
        TextView text = new TextView(activity);
        text.setText("Ad");
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.rgb(33, 150, 243));
        dialog = new Dialog(activity);
        dialog.setContentView(text);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface d)
            {
                listener.onADClosed();
            }
        });
        dialog.show();
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                listener.onADOpened();
            }
        });
    }

    public void destroy()
    {
        handler.removeCallbacksAndMessages(null);
        loaded = false;
        if (dialog != null)
        {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
    }
}
