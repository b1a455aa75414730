/*
 * Checks OneAdControl through IAdControl. A reward is granted only when the video plays through,
 * empty or null slot ids fail at once, an interstitial is valid only until shown, and the splash
 * ends after a countdown on the main looper.
 */
package com.plugin.OneAD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.plugin.AdControl.IAdControl;
import com.plugin.AdTestBase;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

public class OneAdControlTest extends AdTestBase {
    private final IAdControl one = OneAdControl.getInstance();

    @Test
    public void rewardVideoRewardsTheGameAndReportsToUmeng() {
        one.loadRewardAdDefault();
        assertTrue(one.isRewardAdValid());
        one.showRewardAd();

        // Order matters here: the close event is expected before onSendReward.
        assertEquals(List.of("onVideoAdClosedHandler", "onSendReward"), events);
        assertTrue(umeng().containsAll(List.of("ONE_REWARD_LOAD_SUCCESS", "ONE_REWARD_SHOW", "ONE_REWARD_ONREWARD")));
    }

    @Test
    public void rewardVideoEndedByAnErrorGrantsNothing() {
        one.loadRewardAdDefault();
        // Finishing the activity before the show makes the video end in error, and the test then
        // expects the close event with no reward.
        activity.finish();
        one.showRewardAd();

        assertEquals(List.of("onVideoAdClosedHandler"), events);
    }

    @Test
    public void emptySlotIdsAreReportedAsPreloadFailures() {
        one.loadRewardAd("");
        one.loadIntersticeAd(null);

        assertEquals(List.of("onVideoAdPreLoadFailHandler", "onInterstitialFullAdPreLoadFail"), events);
    }

    @Test
    public void interstitialIsValidUntilShown() {
        one.loadIntersticeAdDefault();
        assertTrue(one.isIntersticeAdValid());
        one.showIntersticeAd();

        assertFalse(one.isIntersticeAdValid());
    }

    @Test
    public void splashFinishesAfterItsCountdown() {
        one.showSplashAd();
        assertTrue(events.isEmpty());

        // Nothing is sent when the splash is shown; onSplashAdFinished arrives only after the main
        // looper runs its delayed tasks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of("onSplashAdFinished"), events);
    }
}
