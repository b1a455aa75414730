/*
 * Checks TTAdControl and TTAdNativeExpress in a setting where every load completes before it
 * returns. Reward and full-screen videos are valid until shown once, and showing with nothing
 * loaded raises a toast. onDestroy drops cached ads, the splash fills its container until the
 * countdown ends, and native express ads go into the native container.
 */
package com.plugin.TTAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.plugin.AdTestBase;
import com.plugin.SDKManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

public class TTAdControlTest extends AdTestBase {
    private final TTAdControl tt = TTAdControl.getInstance();

    @Test
    public void rewardVideoRewardsTheGame() {
        tt.loadRewardVideoAdDefault();
        assertTrue(tt.hasRewardVideoValid());
        tt.showRewardVideoAd();

        assertFalse(tt.hasRewardVideoValid());
        assertTrue(events.contains("onSendReward"));
        assertTrue(umeng().contains("CSJ_REWARD_ONREWARD"));

        tt.showRewardVideoAd();
        // The second show finds nothing loaded, because the ad was used, and gets the same toast
        // as a show before any load.
        assertEquals("请先加载广告", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardVideoFailures() {
        // onDestroy runs first because the control is a singleton, so no ad left from an earlier
        // test remains and the show must fail.
        tt.onDestroy();
        tt.showRewardVideoAd();
        assertEquals("请先加载广告", ShadowToast.getTextOfLatestToast());

        // cSJErrorRewardNum is static and never reset between tests, so the check is relative to
        // its value before the empty-id load.
        int errors = TTAdControl.cSJErrorRewardNum;
        tt.loadRewardVideoAd("");
        assertEquals(List.of("onVideoAdPreLoadFailHandler"), events);
        assertEquals(errors + 1, TTAdControl.cSJErrorRewardNum);

        // With an empty token the reward is not verified, so the video plays but onSendReward must
        // not be sent.
        SDKManager.getInstance().setToken("");
        tt.loadRewardVideoAdDefault();
        tt.showRewardVideoAd();
        assertFalse(events.contains("onSendReward"));
    }

    @Test
    public void fullVideoShowsWhenCachedAndNotAfterDestroy() {
        tt.loadFullVideoAdDefault();
        assertTrue(tt.hasFullVideoValid());
        tt.showFullVideoAd();
        assertTrue(events.contains("onFullVideoAdClosedHandler"));
        assertFalse(tt.hasFullVideoValid());

        tt.loadFullVideoAdDefault();
        tt.onDestroy();
        tt.showFullVideoAd();
        assertEquals("请先加载广告", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void splashFillsItsContainerUntilTheCountdownEnds() {
        RelativeLayout container = SDKManager.getInstance().getSplashContainer();
        tt.showSplashAd();
        assertEquals(1, container.getChildCount());
        assertTrue(events.isEmpty());

        // Five seconds covers the posted show and the three-second countdown that follows it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(List.of("onSplashAdFinished"), events);
    }

    @Test
    public void nativeExpressAdsFillTheNativeContainer() {
        RelativeLayout container = SDKManager.getInstance().getNativeContainer();
        TTAdNativeExpress express = TTAdNativeExpress.getInstance();
        express.showNativeAd();
        assertTrue(express.isAdLoaded());
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, container.getVisibility());
        express.hideNativeAd();
        assertEquals(0, container.getChildCount());

        // hideNativeAd already emptied the container, so the one child here comes from the new
        // load.
        tt.loadTTNativeExpressAd();
        assertEquals(1, container.getChildCount());
        tt.hideOrDestroyTTNativeExpressAd();
    }
}
