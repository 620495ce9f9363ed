/*
 * Runs the shared ad tests against TTAdapter with the TTAdNative shown here, which answers each
 * load later on the main looper and fails through onError until the SDK was initialised with an
 * app id. The added tests cover the banner holder, when a reward video counts as ready, feed ads
 * with their own view or a downloaded image, onDestroy and a missing app id. A system property
 * chooses whether a feed ad carries an image URL, and tearDown clears it. The image tests wait in
 * real time, since the download answers from another thread.
 */
package com.ixdaro.ad.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class TTAdapterTest extends AdAdapterTest
{
    /**
     * Gives each test its own directory for image files, removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Override
    protected AdBaseAdapter newAdapter()
    {
        return new TTAdapter();
    }

    @After
    public void tearDown()
    {
        // Without clearing, the image URL would leak into later tests and their feed ads would
        // lose their own view.
        System.clearProperty(TTAdNative.FEED_IMAGE_URL_PROPERTY);
    }

    @Override
    protected long videoPlayMillis()
    {
        return TTRewardVideoAd.PLAY_MILLIS;
    }

    @Test
    public void bannerShowsTheRenderedAdAtTheBottomAndTheNextAfterHide()
    {
        adapter.initAd(activity, config);
        adapter.showBanner();
        idle();
        // The banner is a FrameLayout holder appended to the content frame, with the rendered ad
        // as its only child.
        FrameLayout banner = (FrameLayout) lastContentChild();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(Gravity.CENTER | Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(1, banner.getChildCount());
        View ad = banner.getChildAt(0);

        adapter.hideBanner();
        idle();
        assertNull(banner.getParent());

        adapter.showBanner();
        idle();
        assertSame(banner, lastContentChild());
        // The holder is reused but its child is new, so hiding is expected to load and render the
        // next ad.
        assertNotSame(ad, banner.getChildAt(0));
    }

    @Test
    public void aVideoIsReadyOnceCachedAndNotOnceShown()
    {
        adapter.isDebug = true;
        adapter.initAd(activity, config);
        adapter.isVideoReady();
        // Loaded but not cached yet: not ready, and not requested again.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertFalse(adapter.isVideoReady());
        idle();
        // A single load log proves that the isVideoReady call between load and cache did not start
        // a second request.
        assertEquals(1, ShadowLog.getLogsForTag("AdManager").stream()
                .filter(log -> log.msg.contains("onRewardVideoAdLoad")).count());
        adapter.showVideo(new RecordingCallBack());
        // Showing consumes the video; readiness returns only after the looper answers the next
        // load and its cache.
        assertFalse(adapter.isVideoReady());
        idle();
        assertTrue(adapter.isVideoReady());
    }

    @Test
    public void nativeAdWithItsOwnViewShowsAtOnceAndHideDetachesTheContainer()
    {
        FrameLayout container = new FrameLayout(activity);
        content.addView(container);
        adapter.initAd(activity, config);
        adapter.showNative(container);
        idle();
        assertEquals(2, container.getChildCount());
        assertFalse(container.getChildAt(0) instanceof ImageView);
        // Without the image property the feed ad brings its own view, expected at index 0, with an
        // ImageView after it.
        assertTrue(container.getChildAt(1) instanceof ImageView);
        assertEquals(View.VISIBLE, container.getVisibility());

        // The ad's view moves to another container.
        FrameLayout other = new FrameLayout(activity);
        content.addView(other);
        adapter.showNative(other);
        assertEquals(2, other.getChildCount());

        adapter.hideNative();
        // hideNative removes the container itself from the content frame.
        assertNull(other.getParent());
        idle();
        FrameLayout next = new FrameLayout(activity);
        adapter.showNative(next);
        assertEquals(2, next.getChildCount());
    }

    /**
     * Runs the load, then waits for the image download to answer on the main looper and runs
     * that answer.
     */
    private static void idleThroughDownload() throws InterruptedException
    {
        idle();
        // Polls in real time, up to ten seconds, until the download posts something to the main
        // looper; the last idle then runs it.
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end)
        {
            Thread.sleep(10);
        }
        idle();
    }

    @Test
    public void imageAdShowsAfterTheDownloadAndAFailedOrHiddenDownloadLoadsAgain() throws Exception
    {
        File image = folder.newFile("ad.png");
        // An 8 by 8 PNG, so the download yields a decodable image.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", image);
        // The URL names a file that is never created, so this first download fails.
        System.setProperty(TTAdNative.FEED_IMAGE_URL_PROPERTY, new File(folder.getRoot(), "missing.png").toURI().toString());
        FrameLayout container = new FrameLayout(activity);
        adapter.initAd(activity, config);
        adapter.showNative(container);
        idleThroughDownload();
        // A failed download shows nothing, and the next showNative is expected to load again.
        assertEquals(0, container.getChildCount());

        System.setProperty(TTAdNative.FEED_IMAGE_URL_PROPERTY, image.toURI().toString());
        adapter.showNative(container);
        idleThroughDownload();
        assertEquals(2, container.getChildCount());
        assertNotNull(((ImageView) container.getChildAt(0)).getDrawable());
        // With a readable image, both children are ImageViews and both hold a drawable.
        assertNotNull(((ImageView) container.getChildAt(1)).getDrawable());

        // Hidden while the next image downloads: the show after it loads again.
        adapter.hideNative();
        idle();
        adapter.showNative(container);
        adapter.hideNative();
        // Waits out the download of the show made just before the hide, so its answer has arrived
        // before the next show.
        idleThroughDownload();
        FrameLayout next = new FrameLayout(activity);
        adapter.showNative(next);
        idleThroughDownload();
        assertEquals(2, next.getChildCount());
    }

    @Test
    public void onDestroyReleasesTheAds()
    {
        adapter.initAd(activity, config);
        adapter.showBanner();
        adapter.showInter(new RecordingCallBack());
        idle();
        FrameLayout banner = (FrameLayout) lastContentChild();

        adapter.onDestroy();
        // onDestroy is expected to empty the banner holder.
        assertEquals(0, banner.getChildCount());
        adapter.showInter(new RecordingCallBack());
        idle();
        // The interstitial loaded before onDestroy was released, so this call only starts a new
        // load and no dialog opens.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void noAppIdLeavesTheSdkUninitialisedAndLoadsFail()
    {
        // With no app id the SDK stays uninitialised, and TTAdNative answers every load with
        // onError.
        config.appId = null;
        RecordingCallBack callBack = new RecordingCallBack();
        FrameLayout container = new FrameLayout(activity);
        int children = content.getChildCount();
        adapter.isDebug = true;
        adapter.initAd(activity, config);
        adapter.showBanner();
        adapter.showInter(callBack);
        adapter.showVideo(callBack);
        adapter.showNative(container);
        idle();
        assertEquals(children, content.getChildCount());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(adapter.isVideoReady());
        assertEquals(0, container.getChildCount());
        assertTrue(callBack.starts.isEmpty() && callBack.finishes.isEmpty());
        // Four errors, one for each ad type shown above; no idle ran after the isVideoReady call,
        // so any load it started is not counted.
        assertEquals(4, ShadowLog.getLogsForTag("AdManager").stream()
                .filter(log -> log.msg.contains("onError")).count());
    }
}
