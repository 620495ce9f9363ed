/*
 * Stand-in for the GDT ad SDK (com.qq.e), so that GDTAdapter builds and runs here: no ad service is
 * reached. A native ad's view is a placeholder, a solid colour with the word "Ad".
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeExpressADView extends FrameLayout
{
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, ADSize size, NativeExpressAD.NativeExpressADListener listener)
    {
        super(context);
        this.listener = listener;
        setLayoutParams(new ViewGroup.LayoutParams(size.width, size.height));
        setBackgroundColor(Color.rgb(156, 39, 176));
        TextView text = new TextView(context);
        text.setText("Ad");
        text.setTextColor(Color.WHITE);
        addView(text);
    }

    /**
     * This always answers onRenderSuccess; the real SDK can answer onRenderFail instead.
     */
    public void render()
    {
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                listener.onRenderSuccess(NativeExpressADView.this);
            }
        });
    }

    public void destroy()
    {
        handler.removeCallbacksAndMessages(null);
    }
}
