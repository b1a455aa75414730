/*
 * Loads and shows ads through the ad SDK for one process-wide controller: rewarded video,
 * full-screen video, an express feed ad and a splash ad. Each load builds an AdSlot and passes it
 * to mTTAdNative with a listener. That listener stores the returned ad object and sets the public
 * ready flags, which the has...Valid and show methods read. Show methods post the SDK show call to
 * the main activity's UI thread. Results go out to SDKManager (reward, containers, splash end),
 * AdConfigManager (load, cache and close handlers) and UMEventManager (named events). mTTAdNative
 * is never assigned in this class, so a caller must set it before any load or splash call.
 */
package com.plugin.TTAd;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.plugin.AdConfigManager;
import com.plugin.SDKManager;
import com.plugin.UMEventManager;

import java.util.List;

public class TTAdControl {
    private static final String TAG = "TTAdControl";
    /**
     * Incremented on each reward load error and never reset in this class, so it holds a running
     * total. The full-video counter below is different: it is reset to 0 whenever a full-screen ad
     * loads.
     */
    public static int cSJErrorRewardNum = 0;    //记录穿山甲激励视频广告失败次数
    public static int cSJErrorFullNum = 0;      //记录穿山甲全屏视频广告失败次数

    /**
     * Set true when a splash request starts and cleared by hideSplashAd. A splash that arrives
     * after the timeout or error path has already hidden the container is therefore dropped in
     * onSplashAdLoad.
     */
    private boolean mNeedShowSplash = false;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile TTAdControl instance;

    private TTAdControl() {
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock stops two racing threads from each creating one.
     */
    public static TTAdControl getInstance() {
        if (instance == null) {
            synchronized (TTAdControl.class) {
                if (instance == null) {
                    instance = new TTAdControl();
                }
            }
        }
        return instance;
    }

    /**
     * Used by every load method. loadRewardVideoAd and loadFullVideoAd catch the exception a null
     * value raises, but loadTTNativeExpressAd and showSplashAd would throw it to their caller.
     */
    public TTAdNative mTTAdNative;
    /**
     * Read by hasRewardVideoValid. The error and exception paths clear this flag but not
     * isCSJVideoCached, so the two flags can differ after a failed reload.
     */
    public boolean isCSJVideoLoad = false;              //穿山甲是否拉取完片源
    /**
     * This is the flag showRewardVideoAd actually checks. It is cleared only when an ad shows.
     */
    public boolean isCSJVideoCached = false;            //穿山甲是否缓存完片源
    /**
     * Becomes true only in onFullScreenVideoCached. The load, show and error paths all set it to
     * false.
     */
    public boolean isCSJFullVideoLoad = false;          //穿山甲是否拉取完片源全屏视频广告
    private TTRewardVideoAd mttRewardVideoAd;               //穿山甲激励视频第三方对象
    private TTFullScreenVideoAd mttFullVideoAd;             //穿山甲全屏视频第三方对象
    private TTNativeExpressAd mTTNativeExpressAd; //模板广告
    private long startTime = 0;

    //视频广告是否准备完成,
    public boolean hasRewardVideoValid() {
        Log.d(TAG, "hasRewardVideoValid() " + isCSJVideoLoad);
        // Returns isCSJVideoLoad, not the isCSJVideoCached flag used by showRewardVideoAd.
        // Example: an ad caches, then a second load fails. This returns false, yet
        // showRewardVideoAd would still show the first ad.
        return isCSJVideoLoad;
    }

    //全屏视频广告是否准备完成
    public boolean hasFullVideoValid() {
        Log.d(TAG, "hasFullVideoValid() " + isCSJFullVideoLoad);
        // Stays false between onFullScreenVideoAdLoad and onFullScreenVideoCached, because only
        // the cache callback sets the flag.
        return isCSJFullVideoLoad;
    }

    private void sendReward() {
        Log.d(TAG, "sendReward()");
        // Reached only from onRewardVerify when the SDK reports the reward as verified.
        SDKManager.getInstance().onSendReward();
    }

    //加载激励视频广告
    public void loadRewardVideoAdDefault()
    {
        loadRewardVideoAd("REWARD_VIDEO_CODE_ID");
    }

    public void loadRewardVideoAd(final String codeId) {
        Log.d(TAG, "loadRewardVideoAd() " + codeId);

        try {
            // The returned version is discarded. If this call throws, the request is never made
            // and the catch below reports a preload failure.
            TTAdManagerHolder.get().getSDKVersion();

            TTAdNative.RewardVideoAdListener rewardVideoAdListener = new TTAdNative.RewardVideoAdListener()
            {

                @Override
                public void onError(int code, String message)
                {
                    Log.d(TAG, "loadRewardVideoAd() onError() " + code + " " + message);
                    isCSJVideoLoad = false;
                    // Unlike the exception path in the catch block, an SDK error both counts
                    // toward cSJErrorRewardNum and reaches AdConfigManager.
                    cSJErrorRewardNum++;
                    AdConfigManager.onVideoAdPreLoadFailHandler();
                }

                //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，会有启动播放快的体验
                @Override
                public void onRewardVideoCached() {
                    Log.d(TAG, "loadRewardVideoAd() onRewardVideoCached() ");
                    // The load callback has already set both flags, so the ad becomes showable on
                    // whichever of the two callbacks arrives first.
                    isCSJVideoLoad = true;
                    isCSJVideoCached = true;
                    AdConfigManager.onVideoAdCacheHandler();
                }

                //视频广告的素材加载完毕，比如视频url等，在此回调后，可以播放在线视频，网络不好可能出现加载缓冲，影响体验
                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    Log.d(TAG, "loadRewardVideoAd() onRewardVideoAdLoad() ");
                    UMEventManager.SendUmengEvent("ALL_REWARD_LOAD_SUCCESS");
                    UMEventManager.SendUmengEvent("CSJ_REWARD_LOAD_SUCCESS");
                    isCSJVideoLoad = true;
                    isCSJVideoCached = true;
                    // Replaces any earlier ad reference. The interaction listener is attached
                    // before this callback returns, so it is in place before showRewardVideoAd can
                    // run.
                    mttRewardVideoAd = ad;
                    TTRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener()
                    {

                        @Override
                        public void onAdShow()
                        {
                            Log.d(TAG, "showRewardVideoAd() onAdShow()");
                            UMEventManager.SendUmengEvent("ALL_REWARD_SHOW");
                            UMEventManager.SendUmengEvent("CSJ_REWARD_SHOW");
                            // The ad is used once it shows. The flags are cleared here so no second
                            // show is offered. The closed handler runs at show time, not in
                            // onAdClose.
                            isCSJVideoLoad = false;
                            isCSJVideoCached = false;
                            AdConfigManager.onVideoAdClosedHandler();
                        }

                        @Override
                        public void onAdVideoBarClick()
                        {
                            Log.d(TAG, "showRewardVideoAd() onAdVideoBarClick()");
                            UMEventManager.SendUmengEvent("ALL_REWARD_CLICK");
                            UMEventManager.SendUmengEvent("CSJ_REWARD_CLICK");
                        }

                        @Override
                        public void onAdClose()
                        {
                            // Closing does nothing here, since the flags and the closed handler
                            // were already handled in onAdShow.
                            Log.d(TAG, "showRewardVideoAd() onAdClose()");
                        }

                        @Override
                        public void onVideoComplete()
                        {
                            Log.d(TAG, "showRewardVideoAd() onVideoComplete()");
                            UMEventManager.SendUmengEvent("ALL_REWARD_COMPLETE");
                            UMEventManager.SendUmengEvent("CSJ_REWARD_COMPLETE");
                        }

                        @Override
                        public void onVideoError()
                        {
                            Log.d(TAG, "showRewardVideoAd() onVideoError()");
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName)
                        {
                            Log.d(TAG, "showRewardVideoAd() onRewardVerify()" + rewardVerify + " " + rewardAmount + " " + rewardName);
                            UMEventManager.SendUmengEvent("ALL_REWARD_ONREWARD");
                            UMEventManager.SendUmengEvent("CSJ_REWARD_ONREWARD");
                            // The reward is granted only on a verified onRewardVerify. Completing or
                            // skipping the video does not grant it.
                            if (rewardVerify) {
                                sendReward();
                            }
                        }

                        @Override
                        public void onSkippedVideo()
                        {
                            Log.d(TAG, "showRewardVideoAd() onSkippedVideo()");
                        }
                    };
                    mttRewardVideoAd.setRewardAdInteractionListener(rewardAdInteractionListener);
                }
            };

            // The same SDKManager token is passed both as the user id and as the media extra. The
            // slot asks for horizontal orientation and a 500x500 express size.
            AdSlot slot = new AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(500, 500)
                    .setUserID(SDKManager.getInstance().getToken()).setMediaExtra(SDKManager.getInstance().getToken())
                    .setOrientation(TTAdConstant.HORIZONTAL).build();

            // The request is asynchronous: this method returns at once, and the flags change only
            // when a listener callback runs later.
            mTTAdNative.loadRewardVideoAd(slot, rewardVideoAdListener);
        }
        catch (Exception e)
        {
            // An exception clears only isCSJVideoLoad and does not increment cSJErrorRewardNum.
            isCSJVideoLoad = false;
            Log.e(TAG, "loadRewardVideoAd() 穿山甲激励视频加载出错" + e.toString());
            AdConfigManager.onVideoAdPreLoadFailHandler();
        }
    }

    /**
     * 穿山甲全屏视频广告位置
     */
    public void loadFullVideoAdDefault()
    {
        loadFullVideoAd("FULL_VIDEO_CODE_ID");
    }


    public void loadFullVideoAd(String codeId) {
        Log.d(TAG, "loadFullVideoAd() " + codeId);

        try {
            // Dropping the old ad first makes showFullVideoAd refuse to show until a new ad
            // arrives, even if isCSJFullVideoLoad is still true from before.
            mttFullVideoAd = null;
            // 创建广告请求参数AdSlot
            AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(500, 500)
                    .setSupportDeepLink(true).setOrientation(TTAdConstant.VERTICAL).build();

            // The slot asks for vertical orientation, deep-link support and a 500x500 express
            // size.
            mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，会有启动播放快的体验
                @Override
                public void onFullScreenVideoCached() {
                    Log.d(TAG, "loadFullVideoAd() onFullScreenVideoCached ");
                    isCSJFullVideoLoad = true;
                    AdConfigManager.onVideoAdCacheHandler();
                }

                //视频广告的素材加载完毕，比如视频url等，在此回调后，可以播放在线视频，网络不好可能出现加载缓冲，影响体验
                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    Log.d(TAG, "loadFullVideoAd() onFullScreenVideoAdLoad ");
                    // A successful load resets the failure counter, but it leaves the ready flag
                    // false. The ad becomes showable only after onFullScreenVideoCached sets the
                    // flag.
                    isCSJFullVideoLoad = false;
                    cSJErrorFullNum = 0;
                    mttFullVideoAd = ad;
                    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                        @Override
                        public void onAdShow() {
                            Log.d(TAG, "showFullVideoAd() onAdShow ");
                            isCSJFullVideoLoad = false;
                            // As with the rewarded ad, the closed handler runs when the ad shows,
                            // not in onAdClose.
                            AdConfigManager.onFullVideoAdClosedHandler();
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d(TAG, "showFullVideoAd() onAdVideoBarClick ");
                        }

                        @Override
                        public void onAdClose() {
                            Log.d(TAG, "showFullVideoAd() onAdClose ");
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d(TAG, "showFullVideoAd() onVideoComplete ");
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.d(TAG, "showFullVideoAd() onSkippedVideo ");
                        }
                    };
                    //设置广告互动监听回调
                    mttFullVideoAd.setFullScreenVideoAdInteractionListener(listener);
                }

                @Override
                public void onError(int code, String message) {
                    Log.d(TAG, "loadFullVideoAd() onError " + code + message);

                    isCSJFullVideoLoad = false;
                    cSJErrorFullNum++;

                    // Full-screen failures go to the interstitial preload-fail handler, not to the
                    // video handler used by rewarded ads.
                    AdConfigManager.onInterstitialFullAdPreLoadFail();
                }
            });
        }
        catch (Exception e)
        {
            isCSJFullVideoLoad = false;
            Log.e(TAG, "loadFullVideoAd() 穿山甲全屏视频加载出错");
            AdConfigManager.onInterstitialFullAdPreLoadFail();
        }
    }

    public void showFullVideoAd()
    {
        Log.d(TAG, "showFullVideoAd()");
        // Both checks must pass. Example: after onFullScreenVideoAdLoad but before
        // onFullScreenVideoCached, the ad is non-null but the flag is false, so the toast is shown
        // instead.
        if (null != mttFullVideoAd && isCSJFullVideoLoad) {
            // The checks above run on the caller's thread. The Runnable reads mttFullVideoAd again
            // when it runs on the UI thread.
            SDKManager.getInstance().getMainActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    mttFullVideoAd.showFullScreenVideoAd(SDKManager.getInstance().getMainActivity(), TTAdConstant.RitScenes.GAME_FINISH_REWARDS, null);
                }
            });
        } else {
            Toast.makeText(SDKManager.getInstance().getMainActivity(), "请先加载广告", Toast.LENGTH_LONG).show();
        }
    }

    public void showRewardVideoAd()
    {
        Log.d(TAG, "showRewardVideoAd()");
        // This gate uses the cached flag, which is set by both the load and cache callbacks and
        // cleared on show.
        if (mttRewardVideoAd != null && isCSJVideoCached) {
            // SDK show calls are posted to the UI thread, so this method can be called from any
            // thread.
            SDKManager.getInstance().getMainActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    mttRewardVideoAd.showRewardVideoAd(SDKManager.getInstance().getMainActivity());
                }
            });
        } else {
            Toast.makeText(SDKManager.getInstance().getMainActivity(), "请先加载广告", Toast.LENGTH_LONG).show();
        }
    }

    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {

    }

    //模板广告
    public void loadTTNativeExpressAd()
    {
        // Requests one template ad sized 300x200 with deep-link support.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("NATIVE_EXPRESS_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 200)
                .build();

        TTAdNative.NativeExpressAdListener nativeExpressAdListener = new TTAdNative.NativeExpressAdListener(){

            @Override
            public void onError(int code, String message) {
                RelativeLayout expressContainer = SDKManager.getInstance().getNativeContainer();
                if (null != expressContainer) {
                    // On a failed load, any view already in the container is removed.
                    expressContainer.removeAllViews();
                }
                else
                {
                    Log.d(TAG, "native container is null");
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result leaves the current ad and its view untouched.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // The previous ad is destroyed before the field is overwritten, so only one
                // express ad stays alive.
                hideOrDestroyTTNativeExpressAd();
                mTTNativeExpressAd = ads.get(0);
                bindAdListener(mTTNativeExpressAd);
                // Rendering is asynchronous. The view reaches the container only in
                // onRenderSuccess.
                mTTNativeExpressAd.render();
            }
        };
        mTTAdNative.loadExpressDrawFeedAd(adSlot, nativeExpressAdListener);
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.v(TAG, "信息流广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.v(TAG, "信息流广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
                Log.v(TAG, msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.v(TAG, "信息流广告渲染成功2");
                RelativeLayout expressContainer = SDKManager.getInstance().getNativeContainer();
                if (null != expressContainer) {
                    // Clearing the container first means it always holds only the newest rendered
                    // view.
                    expressContainer.removeAllViews();
                    expressContainer.addView(view);
                }
                else
                {
                    Log.d(TAG, "native container is null");
                }
            }
        });
        //dislike设置
        bindDislike(ad, false);
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
    }

    public void hideOrDestroyTTNativeExpressAd()
    {
        if (mTTNativeExpressAd != null) {
            // The ad is destroyed, but the field keeps pointing at it until the next loaded ad
            // overwrites it.
            mTTNativeExpressAd.destroy();
        }
    }

    //开屏广告显示
    public void showSplashAd()
    {
        Log.d(TAG, "showSplashAd()");

        // This must be set before the request so that onSplashAdLoad sees true. Any hideSplashAd
        // call clears it.
        mNeedShowSplash = true;

        // Asks for a 1080x1920 splash image.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("SPLASH_CODE_ID")
                .setImageAcceptedSize(1080, 1920)
                .build();

        // 4000 is passed as the load timeout in milliseconds. When it runs out, onTimeout hides
        // the splash.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "showSplashAd() onError " + code + " " + message);
                hideSplashAd();
            }

            @Override
            public void onTimeout() {
                Log.d(TAG, "showSplashAd() onTimeout");
                hideSplashAd();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "showSplashAd() onSplashAdLoad");
                // A splash that arrives after hideSplashAd already ran (for example after
                // onTimeout) is not shown. The hide steps run again instead.
                if (ad == null || !mNeedShowSplash) {
                    hideSplashAd();
                    return;
                }
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "showSplashAd() onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "showSplashAd() onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "showSplashAd() onAdSkip");
                        hideSplashAd();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "showSplashAd() onAdTimeOver");
                        hideSplashAd();
                    }
                });

                //获取SplashView
                View adView = ad.getSplashView();
                // Every failure branch ends in hideSplashAd, as do skip and time-over. So
                // SDKManager always gets onSplashAdFinished, whichever way the splash ends.
                if (null != adView) {
                    RelativeLayout rootView = SDKManager.getInstance().getSplashContainer();
                    if (rootView != null) {
                        rootView.removeAllViews();
                        rootView.addView(adView);
                    }
                    else
                    {
                        Log.d(TAG, "showSplashAd() onSplashAdLoad layout is null");
                        hideSplashAd();
                    }
                }
                else
                {
                    hideSplashAd();
                }
            }
        }, 4000);
    }

    //开屏广告隐藏
    public void hideSplashAd()
    {
        Log.d(TAG, "hideSplashAd()");
        // The flag is cleared first so that a splash still loading is discarded when it arrives.
        mNeedShowSplash = false;

        RelativeLayout rootView = SDKManager.getInstance().getSplashContainer();
        if (rootView != null) {
            rootView.removeAllViews();
        }
        SDKManager.getInstance().hideSplashContainer();
        // Reached from every splash ending: error, timeout, skip, time over, a null view or a null
        // container.
        SDKManager.getInstance().onSplashAdFinished();
    }

    public void onDestroy()
    {
        // This only drops the references, so the show methods then show the toast. The ready flags
        // keep their values.
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd = null;
        }
        if (mttFullVideoAd != null) {
            mttFullVideoAd = null;
        }
    }
}
