/*
 * Stand-in for the TT open-ad SDK (com.bytedance.sdk.openadsdk), so that TTAdapter builds and runs
 * here: no ad service is reached. The video opens once, in a plain dialog, a solid colour with the
 * word "Ad", and "plays" for PLAY_MILLIS before it completes and verifies the reward. Closing the
 * dialog closes the ad; before the end, it skips the video first. Answers come later, on the main
 * thread.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class TTRewardVideoAd
{
    /**
     * How long the placeholder video plays.
     */
    public static final long PLAY_MILLIS = 15000;

    public interface RewardAdInteractionListener
    {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardAdInteractionListener listener;
    private boolean shown;
    private boolean complete;

    TTRewardVideoAd()
    {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener)
    {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity)
    {
        if (shown)
        {
            return;
        }
        shown = true;
        final Runnable end = new Runnable()
        {
            @Override
            public void run()
            {
                complete = true;
                listener.onVideoComplete();
                // The slot names no reward, so none is given by amount or name.
                listener.onRewardVerify(true, 0, "");
            }
        };
        TextView text = new TextView(activity);
        text.setText("Ad");
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.rgb(63, 81, 181));
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(text);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface d)
            {
                handler.removeCallbacks(end);
                if (!complete)
                {
                    listener.onSkippedVideo();
                }
                listener.onAdClose();
            }
        });
        dialog.show();
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                listener.onAdShow();
            }
        });
        handler.postDelayed(end, PLAY_MILLIS);
    }
}
