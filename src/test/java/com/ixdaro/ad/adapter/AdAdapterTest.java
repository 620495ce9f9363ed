/*
 * Builds a resumed host activity, its content frame and a filled AdConfigValue before each test,
 * then runs the interstitial and reward-video flows against the adapter a subclass returns from
 * newAdapter. Ad answers arrive on the main looper, so each step calls idle before asserting. The
 * first showInter is expected only to load and the second to show, and isVideoReady is expected to
 * turn true once the looper has run a load. Subclasses also give the video's play time, so the
 * shared test can move the clock to its end.
 */
package com.ixdaro.ad.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ixdaro.ad.AdManager;
import com.ixdaro.ad.config.AdConfigValue;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A host activity with an ad adapter, and what both adapters do alike for a host.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdAdapterTest
{
    /**
     * A host's ad callback that keeps what it was given.
     */
    static class RecordingCallBack implements AdManager.AdCallBack
    {
        /**
         * Each callback is appended in call order, so tests can count calls and read the Status of
         * the first or second finish by index.
         */
        final List<JSONObject> starts = new ArrayList<>();
        final List<JSONObject> finishes = new ArrayList<>();

        @Override
        public void onStart(JSONObject obj)
        {
            starts.add(obj);
        }

        @Override
        public void onFinish(JSONObject obj)
        {
            finishes.add(obj);
        }
    }

    protected Activity activity;
    protected ViewGroup content;
    protected AdConfigValue config;
    protected AdBaseAdapter adapter;

    protected abstract AdBaseAdapter newAdapter();

    /**
     * How long the stand-in's reward video plays.
     */
    protected abstract long videoPlayMillis();

    @Before
    public void setUp()
    {
        // setup drives the activity to resumed, so android.R.id.content exists and views the
        // adapter adds to it are attached.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        config = new AdConfigValue();
        config.appId = "5001121";
        config.bannerKey = "banner";
        config.interKey = "inter";
        config.videoKey = "video";
        config.nativeKey = "native";
        // The adapter is created without initAd, so a test can still change config, such as the
        // app id, before initialising it.
        adapter = newAdapter();
    }

    protected static void idle()
    {
        // Runs every task posted to the main looper that is due at the current clock time; delayed
        // tasks keep waiting, which is why the video test advances the clock with idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected View lastContentChild()
    {
        return content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void interstitialLoadsFirstThenShowsAndFinishesOnce()
    {
        RecordingCallBack callBack = new RecordingCallBack();
        adapter.initAd(activity, config);
        adapter.showInter(callBack);
        idle();
        assertNull(ShadowDialog.getLatestDialog());

        adapter.showInter(callBack);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(1, callBack.starts.size());

        dialog.dismiss();
        idle();
        assertEquals(1, callBack.finishes.size());

        // The next one was loaded on close.
        adapter.showInter(callBack);
        idle();
        // A different dialog shows that closing the first one loaded a new interstitial, so this
        // third call shows at once instead of only loading.
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(2, callBack.starts.size());
    }

    @Test
    public void rewardVideoReportsWhetherItPlayedThrough() throws Exception
    {
        RecordingCallBack callBack = new RecordingCallBack();
        adapter.initAd(activity, config);
        assertFalse(adapter.isVideoReady());
        idle();
        assertTrue(adapter.isVideoReady());

        adapter.showVideo(callBack);
        idle();
        assertEquals(1, callBack.starts.size());
        // Moves the looper clock forward by the play time and runs the delayed tasks up to it, so
        // the dismiss below counts as the end of a full play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(videoPlayMillis()));
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertTrue(callBack.finishes.get(0).getBoolean("Status"));

        // Closed before the end: skipped.
        assertTrue(adapter.isVideoReady());
        // This one is dismissed with no clock advance, so it is expected to finish with Status
        // false.
        adapter.showVideo(callBack);
        idle();
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertFalse(callBack.finishes.get(1).getBoolean("Status"));
    }
}
