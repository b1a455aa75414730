/*
 * Checks that a loaded YLB reward video grants exactly one reward and one close event even when
 * played twice. It also checks that loading turns the activity to portrait.
 */
package com.plugin.YLBAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;

import com.plugin.AdTestBase;

import org.junit.Test;

import java.util.Collections;

public class YLBAdControlTest extends AdTestBase {
    @Test
    public void rewardVideoRewardsOncePerLoad() {
        YLBAdControl ylb = YLBAdControl.getInstance();
        ylb.loadRewardVideoAdDefault();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertTrue(ylb.hasRewardVideoValid());

        ylb.playRewardVideoAd();
        // The second play finds no valid ad, so both counts stay at one.
        ylb.playRewardVideoAd();

        assertFalse(ylb.hasRewardVideoValid());
        assertEquals(1, Collections.frequency(events, "onSendReward"));
        assertEquals(1, Collections.frequency(events, "onVideoAdClosedHandler"));
        assertTrue(umeng().contains("YLB_REWARD_ONREWARD"));
    }
}
