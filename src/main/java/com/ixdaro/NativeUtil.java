package com.ixdaro;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import java.io.InputStream;
import java.net.URL;

/**
 * Helpers shared by the ad adapters.
 */
public class NativeUtil
{
    /**
     * Detaches the view from its parent, if it has one.
     */
    public static void removeSelfFromParent(View view)
    {
        // getParent() can be a ViewParent that is not a ViewGroup, such as the root of a window;
        // then nothing is removed. A null view is ignored.
        if (view != null && view.getParent() instanceof ViewGroup)
        {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static String getAppName(Context context)
    {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static int getScreenWidth(Context context)
    {
        // These are the current display metrics, so width and height swap when the screen rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context)
    {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Fetches and decodes the image off the main thread, then sends the handler 10003 with the
     * Bitmap, or 10004 when the download or the decoding fails. A null handler gets nothing.
     */
    public static void downloadImage(Context context, final String url, final Handler handler)
    {
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                Bitmap bitmap = null;
                // try-with-resources closes the stream even when decoding throws. Any exception,
                // from a bad URL to a lost connection, leaves bitmap null and is reported as
                // 10004.
                try (InputStream in = new URL(url).openStream())
                {
                    // decodeStream gives null for data that is not an image, so that case also
                    // ends as 10004.
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
                if (handler != null)
                {
                    // The message is handled on the handler's looper, not on this thread. Its obj
                    // is null for 10004.
                    handler.obtainMessage(bitmap != null ? 10003 : 10004, bitmap).sendToTarget();
                }
            }
        }).start();
    }
}
