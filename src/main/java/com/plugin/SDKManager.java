/*
 * The single entry point the game uses. init runs once with the main activity: it lays two
 * full-screen RelativeLayouts over the content, initialises the MitAd, OneAD, YLBAd and CSJ
 * holders, and then hands the CSJ control its TTAdNative. The token and listener are set
 * afterwards and read by the ad controls, and every event from AdConfigManager and the controls
 * passes through sendEvent to that one listener. The containers exist only after init, so the
 * container getters and show/hide calls made before it return null or throw NullPointerException.
 */
package com.plugin;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.plugin.MitAd.MitAdManagerHolder;
import com.plugin.OneAD.OneAdManagerHolder;
import com.plugin.TTAd.TTAdControl;
import com.plugin.TTAd.TTAdManagerHolder;
import com.plugin.YLBAd.YLBAdManagerHolder;

/**
 * The plug-in's entry, held by the game's main activity. It starts the ad SDKs, owns the native
 * and splash containers, and passes the plug-in's events to the game's listener.
 */
public class SDKManager {
    private static final String TAG = "SDKManager";

    /**
     * The game's link: it receives each event the plug-in sends, such as "onSendReward".
     */
    public interface Listener {
        void onEvent(String event);
    }

    /**
     * Declared volatile so that the double-checked lock in getInstance gives other threads a fully
     * constructed instance.
     */
    private static volatile SDKManager instance;

    private Activity mMainActivity;
    private String mToken;
    private RelativeLayout mNativeContainer;
    private RelativeLayout mSplashContainer;
    private Listener mListener;

    private SDKManager() {
    }

    /**
     * The unsynchronised first check keeps later calls lock-free. The second check inside the lock
     * stops two threads that both passed the first check from each building an instance.
     */
    public static SDKManager getInstance() {
        if (instance == null) {
            synchronized (SDKManager.class) {
                if (instance == null) {
                    instance = new SDKManager();
                }
            }
        }
        return instance;
    }

    /**
     * Called from the main activity's onCreate. The native container stays hidden until
     * showNativeContainer; the splash one lies over it.
     */
    public void init(Activity activity) {
        Log.d(TAG, "init()");
        mMainActivity = activity;

        mNativeContainer = new RelativeLayout(activity);
        mNativeContainer.setVisibility(View.GONE);
        activity.addContentView(mNativeContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // This container is left visible, and hideSplashContainer is the only place that sets it
        // to GONE.
        mSplashContainer = new RelativeLayout(activity);
        activity.addContentView(mSplashContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        MitAdManagerHolder.init(activity);
        OneAdManagerHolder.init(activity);
        YLBAdManagerHolder.init(activity);
        // The CSJ holder must be set up before the next line, because TTAdManagerHolder.get throws
        // until its init has run.
        TTAdManagerHolder.init(activity);

        TTAdControl.getInstance().mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
    }

    public Activity getMainActivity() {
        return mMainActivity;
    }

    public String getToken() {
        return mToken;
    }

    /**
     * The game's user token. The controls send it to the ad networks for server-side reward
     * checks.
     */
    public void setToken(String token) {
        Log.d(TAG, "setToken()");
        mToken = token;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public RelativeLayout getNativeContainer() {
        return mNativeContainer;
    }

    public void showNativeContainer() {
        Log.d(TAG, "showNativeContainer()");
        mNativeContainer.setVisibility(View.VISIBLE);
    }

    public RelativeLayout getSplashContainer() {
        return mSplashContainer;
    }

    public void hideSplashContainer() {
        Log.d(TAG, "hideSplashContainer()");
        mSplashContainer.setVisibility(View.GONE);
    }

    public void onSendReward() {
        sendEvent("onSendReward");
    }

    public void onSplashAdFinished() {
        sendEvent("onSplashAdFinished");
    }

    /**
     * Passes the event to the game. With no listener set, it is only logged.
     */
    void sendEvent(String event) {
        Log.d(TAG, "sendEvent() " + event);
        if (mListener != null) {
            mListener.onEvent(event);
        }
    }
}
