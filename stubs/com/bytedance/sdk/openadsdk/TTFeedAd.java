/*
 * Stand-in for the TT open-ad SDK (com.bytedance.sdk.openadsdk), so that TTAdapter builds and runs
 * here: no ad service is reached. A feed ad either brings its own view, a placeholder of a solid
 * colour with the word "Ad", or, when TTAdNative.FEED_IMAGE_URL_PROPERTY names an image, has no
 * view and that one image. Its logo is a small solid square.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class TTFeedAd implements TTNativeAd
{
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String imageUrl;
    private View adView;

    TTFeedAd(Context context, String imageUrl)
    {
        this.context = context;
        this.imageUrl = imageUrl;
    }

    public View getAdView()
    {
        if (adView == null && imageUrl == null)
        {
            TextView text = new TextView(context);
            text.setText("Ad");
            text.setTextColor(Color.WHITE);
            text.setBackgroundColor(Color.rgb(121, 85, 72));
            adView = text;
        }
        return adView;
    }

    public List<TTImage> getImageList()
    {
        return imageUrl == null ? Collections.<TTImage>emptyList() : Collections.singletonList(new TTImage(imageUrl));
    }

    public Bitmap getAdLogo()
    {
        Bitmap logo = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.rgb(255, 87, 34));
        return logo;
    }

    /**
     * Reports the ad as shown, and a click on the view as a click on the ad.
     */
    public void registerViewForInteraction(ViewGroup container, View view, final TTNativeAd.AdInteractionListener listener)
    {
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                listener.onAdClicked(v, TTFeedAd.this);
            }
        });
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                listener.onAdShow(TTFeedAd.this);
            }
        });
    }
}
