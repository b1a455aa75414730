/*
 * Shared fixture for the plug-in's Robolectric tests. Before each test it builds a fresh activity,
 * runs SDKManager.init, sets the token "token" and records every event into a list that the
 * subclasses assert on.
 */
package com.plugin;

import android.app.Activity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Starts the plug-in as the game's main activity does, and collects what the game and Umeng
 * receive.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTestBase {
    protected Activity activity;
    protected final List<String> events = new ArrayList<>();

    @Before
    public void startPlugin() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The SDKManager singleton outlives each test, so every test re-runs init and points the
        // listener at its own events list.
        SDKManager.getInstance().init(activity);
        SDKManager.getInstance().setToken("token");
        SDKManager.getInstance().setListener(events::add);
    }

    /** The events that reached Umeng, oldest first. */
    protected static List<String> umeng() {
        // Umeng events are read from the log lines tagged MobclickAgent, keeping only each line's
        // message.
        return ShadowLog.getLogsForTag("MobclickAgent").stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
