/*
 * Runs the shared ad tests against GDTAdapter and adds checks for the banner, the native ad,
 * onDestroy and an empty app id. The banner is expected as a UnifiedBannerView appended to the
 * content frame, and the native ad as a NativeExpressADView placed in the host's container. A show
 * after a hide is expected to use an ad loaded during the hide, so some asserts follow a show with
 * no idle.
 */
package com.ixdaro.ad.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class GDTAdapterTest extends AdAdapterTest
{
    @Override
    protected AdBaseAdapter newAdapter()
    {
        return new GDTAdapter();
    }

    @Override
    protected long videoPlayMillis()
    {
        // The shared video test advances the clock by exactly this value before dismissing, so
        // that the play counts as full.
        return RewardVideoAD.PLAY_MILLIS;
    }

    @Test
    public void bannerShowsAtTheBottomOnceReceivedAndAgainAtOnceAfterHide()
    {
        adapter.initAd(activity, config);
        adapter.showBanner();
        idle();
        View banner = lastContentChild();
        assertTrue(banner instanceof UnifiedBannerView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner is expected at the bottom, centred horizontally, through the gravity of its
        // FrameLayout layout params.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);

        adapter.hideBanner();
        idle();
        assertNull(banner.getParent());

        // The reload after the hide is ready, so the banner is back without waiting.
        adapter.showBanner();
        // No idle ran since this show, so the same view being back in the content frame proves
        // that the show used an ad already loaded.
        assertSame(content, banner.getParent());
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void nativeLoadsThenShowsInTheContainerAndHideDetachesIt()
    {
        FrameLayout container = new FrameLayout(activity);
        content.addView(container);
        adapter.initAd(activity, config);
        adapter.showNative(container);
        idle();
        // The first call only loads: nothing is added, even after the looper answers.
        assertEquals(0, container.getChildCount());

        adapter.showNative(container);
        // Checked without an idle: the loaded ad is placed synchronously at index 0.
        assertTrue(container.getChildAt(0) instanceof NativeExpressADView);
        assertEquals(View.VISIBLE, container.getVisibility());

        // The ad's view moves to another container.
        FrameLayout other = new FrameLayout(activity);
        content.addView(other);
        adapter.showNative(other);
        assertEquals(0, container.getChildCount());
        assertTrue(other.getChildAt(0) instanceof NativeExpressADView);

        adapter.hideNative();
        // hideNative detaches the container from its parent, not just the ad view.
        assertNull(other.getParent());
        idle();
        FrameLayout next = new FrameLayout(activity);
        adapter.showNative(next);
        // This container has no parent; after the idle a reloaded ad is ready and is placed
        // directly.
        assertTrue(next.getChildAt(0) instanceof NativeExpressADView);
    }

    @Test
    public void onDestroyReleasesBannerAndInterstitial()
    {
        adapter.initAd(activity, config);
        adapter.showBanner();
        adapter.showInter(new RecordingCallBack());
        idle();
        View banner = lastContentChild();

        adapter.onDestroy();
        // onDestroy is expected to take the banner out of the content frame at once, with no idle.
        assertNull(banner.getParent());

        adapter.showBanner();
        adapter.showInter(new RecordingCallBack());
        idle();
        assertTrue(lastContentChild() instanceof UnifiedBannerView);
        // A different UnifiedBannerView shows that the destroyed banner is not reused.
        assertNotSame(banner, lastContentChild());
        // A fresh interstitial only loads.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void emptyAppIdShowsNothingAndLoadsCanBeTriedAgain()
    {
        config.appId = "";
        RecordingCallBack callBack = new RecordingCallBack();
        FrameLayout container = new FrameLayout(activity);
        int children = content.getChildCount();
        // Debug must be on, so that the adapter's steps reach the AdManager log tag counted below.
        adapter.isDebug = true;
        adapter.initAd(activity, config);
        adapter.showBanner();
        adapter.showInter(callBack);
        adapter.showVideo(callBack);
        adapter.showNative(container);
        idle();
        adapter.showInter(callBack);
        adapter.showNative(container);
        idle();
        assertEquals(children, content.getChildCount());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, container.getChildCount());
        assertTrue(callBack.starts.isEmpty() && callBack.finishes.isEmpty());

        // The failed video load cleared its loading flag, so asking again loads again.
        assertFalse(adapter.isVideoReady());
        idle();
        // Two no-ad logs: the first from the earlier failed load, the second from the load
        // requested by the isVideoReady call above and answered by this idle.
        assertEquals(2, ShadowLog.getLogsForTag("AdManager").stream()
                .filter(log -> log.msg.contains("VideoAd] onNoAD")).count());

        // A failed interstitial is loaded again by the next showInter, and the one after shows it.
        config.appId = "5001121";
        adapter.showInter(callBack);
        idle();
        adapter.showInter(callBack);
        idle();
        // One start: the first call reloaded the failed interstitial and the second showed it.
        assertEquals(1, callBack.starts.size());
    }
}
