/*
 * Checks MitAdControl through IAdControl. A reward cycle must grant the reward and log paired ALL_
 * and MIT_ Umeng events in order. An interstitial must be valid only until it is shown. Malformed
 * slot ids must be rejected before any load.
 */
package com.plugin.MitAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.plugin.AdControl.IAdControl;
import com.plugin.AdTestBase;

import org.junit.Test;

import java.util.List;

public class MitAdControlTest extends AdTestBase {
    private final IAdControl mit = MitAdControl.getInstance();

    @Test
    public void rewardVideoRewardsTheGameAndReportsToUmeng() {
        mit.loadRewardAd("12_34");
        assertTrue(mit.isRewardAdValid());
        mit.showRewardAd();

        assertFalse(mit.isRewardAdValid());
        assertTrue(events.contains("onSendReward"));
        assertTrue(events.contains("onVideoAdClosedHandler"));
        // The list must match exactly and in order: each step logs an ALL_ event and then a MIT_
        // one, from LOAD through COMPLETE.
        assertEquals(List.of("ALL_REWARD_LOAD", "MIT_REWARD_LOAD", "ALL_REWARD_LOAD_SUCCESS", "MIT_REWARD_LOAD_SUCCESS",
                "ALL_REWARD_SHOW", "MIT_REWARD_SHOW", "ALL_REWARD_ONREWARD", "MIT_REWARD_ONREWARD",
                "ALL_REWARD_COMPLETE", "MIT_REWARD_COMPLETE"), umeng());
    }

    @Test
    public void interstitialShowsOnceAndTellsTheGame() {
        mit.loadIntersticeAd("12_34");
        assertTrue(mit.isIntersticeAdValid());
        mit.showIntersticeAd();

        assertFalse(mit.isIntersticeAdValid());
        assertEquals(List.of("onFullVideoAdClosedHandler"), events);
    }

    @Test
    public void slotIdsWithoutPlacementAndUnitAreReportedAsPreloadFailures() {
        // "1234" has no underscore, and "12_" has nothing after it. Both are expected to produce
        // only preload-failure events and to send nothing to Umeng.
        mit.loadRewardAd("1234");
        mit.loadIntersticeAd("12_");

        assertEquals(List.of("onVideoAdPreLoadFailHandler", "onInterstitialFullAdPreLoadFail"), events);
        assertTrue(umeng().isEmpty());
    }
}
