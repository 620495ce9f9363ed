/*
 * Stand-in for the TT open-ad SDK (com.bytedance.sdk.openadsdk), so that TTAdapter builds and runs
 * here: no ad service is reached. An express ad renders as a placeholder of the slot's accepted
 * size, a solid colour with the word "Ad"; as an interstitial it opens in a plain dialog, and
 * closing the dialog dismisses it. Answers come later, on the main thread.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TTNativeExpressAd
{
    public interface ExpressAdInteractionListener
    {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener
    {
        void onAdDismiss();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final AdSlot adSlot;
    private ExpressAdInteractionListener listener;
    private View view;

    TTNativeExpressAd(Context context, AdSlot adSlot)
    {
        this.context = context;
        this.adSlot = adSlot;
    }

    /**
     * The placeholder shows a single ad, so there is nothing to rotate.
     */
    public void setSlideIntervalTime(int interval)
    {
    }

    /**
     * The placeholder offers no dislike choice, so the callback is never called.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback)
    {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener)
    {
        this.listener = listener;
    }

    public void render()
    {
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                TextView text = new TextView(context);
                text.setText("Ad");
                text.setTextColor(Color.WHITE);
                text.setBackgroundColor(Color.rgb(0, 150, 136));
                text.setLayoutParams(new ViewGroup.LayoutParams(adSlot.expressWidth, adSlot.expressHeight));
                view = text;
                listener.onRenderSuccess(view, adSlot.expressWidth, adSlot.expressHeight);
            }
        });
    }

    public void showInteractionExpressAd(Activity activity)
    {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface d)
            {
                if (listener instanceof AdInteractionListener)
                {
                    ((AdInteractionListener) listener).onAdDismiss();
                }
            }
        });
        dialog.show();
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                listener.onAdShow(view, 0);
            }
        });
    }

    public void destroy()
    {
        handler.removeCallbacksAndMessages(null);
        if (view != null && view.getParent() instanceof ViewGroup)
        {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
