/*
 * A walkthrough that asserts nothing. It starts the plug-in on a Robolectric activity and
 * registers a listener that prints and records each event. It then loads and shows a reward ad on
 * MitAdControl and OneAdControl through IAdControl, and on the CSJ and YLB controls through their
 * own methods, and finally shows the CSJ splash. The logs go to standard out so the flow can be
 * followed.
 */
package com.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.plugin.AdControl.IAdControl;
import com.plugin.MitAd.MitAdControl;
import com.plugin.OneAD.OneAdControl;
import com.plugin.TTAd.TTAdControl;
import com.plugin.YLBAd.YLBAdControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the game's part: its main activity starts the plug-in, then asks each network for a
 * reward video and shows the CSJ splash. Run it with: mvn -B -ntp test -Dtest=GameHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameHostExample {
    @Test
    public void playGame() {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        List<String> received = new ArrayList<>();
        SDKManager sdk = SDKManager.getInstance();
        sdk.init(activity);
        sdk.setToken("player-42");
        sdk.setListener(event -> {
            System.out.println("game received: " + event);
            received.add(event);
        });

        for (IAdControl network : new IAdControl[] {MitAdControl.getInstance(), OneAdControl.getInstance()}) {
            network.loadRewardAdDefault();
            network.showRewardAd();
        }

        // The CSJ and YLB controls are not driven through IAdControl here; they are called by
        // their own load and show method names.
        TTAdControl.getInstance().loadRewardVideoAdDefault();
        TTAdControl.getInstance().showRewardVideoAd();

        YLBAdControl.getInstance().loadRewardVideoAdDefault();
        YLBAdControl.getInstance().playRewardVideoAd();

        TTAdControl.getInstance().showSplashAd();
        // The splash reports its end from delayed tasks on the main looper, so the clock is
        // advanced five seconds to let those tasks run before the list is printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        System.out.println("the game received: " + received);
    }
}
