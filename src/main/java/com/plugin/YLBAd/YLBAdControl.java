/*
 * Wraps a reward-video ad SDK as a lazily created singleton. loadRewardVideoAd builds a slot from
 * the SDK manager's token and requests an ad through YLBAdManagerHolder. On success it stores the
 * ad and raises _isCanPlayRewardVideo, which hasRewardVideoValid reports; playRewardVideoAd then
 * shows the stored ad on the UI thread and clears the flag, so each show needs a fresh load.
 * Callbacks send paired "ALL_" and "YLB_" analytics events, report preload failure and closing to
 * AdConfigManager, and on a verified reward call sendReward, which hands off to SDKManager.
 */
package com.plugin.YLBAd;

import android.content.pm.ActivityInfo;
import android.util.Log;
import android.widget.Toast;

import com.plugin.AdConfigManager;
import com.plugin.SDKManager;
import com.plugin.UMEventManager;
import com.wannuosili.sdk.WNAdDownloadListener;
import com.wannuosili.sdk.WNAdSlot;
import com.wannuosili.sdk.WNRewardVideoAd;

public class YLBAdControl
{
    /**
     * Declared volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private volatile static YLBAdControl instance;
    private static String TAG = "YLBAdControl";
    /**
     * Set true by both load-failure paths and false by a successful onLoad; nothing in this class
     * reads it.
     */
    public boolean isFailed = false;
    /**
     * True only between a successful onLoad and the next show; both failure paths and
     * playRewardVideoAd reset it to false.
     */
    public boolean _isCanPlayRewardVideo;
    private WNRewardVideoAd mRewardVideoAd;
    private String currentPostId = "";

    private YLBAdControl()
    {
    }


    public static YLBAdControl getInstance()
    {

        if (instance == null)
        {
            synchronized (YLBAdControl.class)
            {
                // The second null check inside the lock stops two threads that both saw null
                // outside it from each creating an instance.
                if (instance == null)
                {
                    instance = new YLBAdControl();
                }
            }
        }

        return instance;
    }

    /**
     * 检查是否能播放视频
     *
     * @return true 代表能播放视频 false 代表不能
     */
    public boolean hasRewardVideoValid()
    {
        Log.d(TAG, "hasRewardVideoValid() " + _isCanPlayRewardVideo);
        return _isCanPlayRewardVideo;
    }

    /**
     * 播放视频
     */
    public void playRewardVideoAd()
    {
        // The runnable is posted and this method returns at once, so the flag is cleared later on
        // the UI thread, not before the caller continues.
        SDKManager.getInstance().getMainActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    // The old ad stays referenced after a show, so the flag is what keeps the same
                    // ad from being shown twice.
                    if (mRewardVideoAd != null && _isCanPlayRewardVideo)
                    {
                        Log.e("playYLBRewardVideoAd", "playYLBRewardVideoAd is ready");

                        mRewardVideoAd.showRewardVideoAd(SDKManager.getInstance().getMainActivity());
                        // Skipped if showRewardVideoAd throws, so the flag then stays true and a
                        // retry will try the same ad again.
                        _isCanPlayRewardVideo = false;
                    }
                    else
                    {
                        Log.e("playYLBRewardVideoAd", "playYLBRewardVideoAd is null");
                    }

                }
                catch (Exception e)
                {
                    // Any exception from the show is reported to the user as a cooldown toast
                    // rather than propagated.
                    Toast.makeText(SDKManager.getInstance().getMainActivity(), "视频冷却中，请稍后再试...", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    /**
     * 发放视频奖励
     */
    public void sendReward()
    {
        Log.d(TAG, "sendReward()");
        // Called only from onRewardVerify when the SDK reports the reward as verified.
        SDKManager.getInstance().onSendReward();
    }


    /**
     * 加载激励视频广告
     */
    public void loadRewardVideoAdDefault()
    {
        // Locks the main activity to portrait before requesting the default slot.
        SDKManager.getInstance().getMainActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        loadRewardVideoAd("YOUR_SLOT_ID");
    }

    /**
     * 加载激励视频广告
     *
     * @param postId 广告位 id
     */
    public void loadRewardVideoAd(String postId)
    {
        Log.d(TAG, "loadRewardVideoAd() " + postId);
        // Kept only to build the slot below; nothing else reads it.
        currentPostId = postId;

        // The same SDK token is sent as both the user id and the media extra.
        WNAdSlot adSlot = new WNAdSlot.Builder()
                .setSlotId(currentPostId)
                .setOrientation(1)
                .setUserId(SDKManager.getInstance().getToken())
                .setMediaExtra(SDKManager.getInstance().getToken())
                .build();

        // Catches synchronous failures of the request, including the RuntimeException thrown when
        // YLBAdManagerHolder was never initialised. Like onError, this path calls the preload-fail
        // handler.
        try
        {
            // Sent before the request, so a load is counted even when the request throws and ends
            // in the catch block.
            UMEventManager.SendUmengEvent("ALL_REWARD_LOAD");
            UMEventManager.SendUmengEvent("YLB_REWARD_LOAD");

            YLBAdManagerHolder.getInstance().loadRewardVideoAd(adSlot, new WNRewardVideoAd.RewardVideoAdListener()
            {
                @Override
                public void onError(int code, String message)
                {

                    Log.d(TAG, "loadRewardVideoAd() onError() " + code + " " + message);

                    // mRewardVideoAd keeps any earlier ad, but with the flag false
                    // playRewardVideoAd will not show it.
                    _isCanPlayRewardVideo = false;

                    isFailed = true;

                    AdConfigManager.onVideoAdPreLoadFailHandler();

                }

                @Override
                public void onLoad(final WNRewardVideoAd ad)
                {
                    Log.d(TAG, "loadRewardVideoAd() onLoad() " + ad.getId());

                    if (ad != null)
                    {

                        Log.d(TAG, "激励视频广告请求成功，在合适的地方调用showRewardVideoAd方法");

                        // The flag is raised here, but mRewardVideoAd is only replaced at the end
                        // of this method, which is why playRewardVideoAd checks both.
                        _isCanPlayRewardVideo = true;
                        isFailed = false;

                    }

                    UMEventManager.SendUmengEvent("ALL_REWARD_LOAD_SUCCESS");
                    UMEventManager.SendUmengEvent("YLB_REWARD_LOAD_SUCCESS");

                    // The interaction listener is attached before the ad is stored, so any show
                    // through playRewardVideoAd reports these events.
                    ad.setInteractionListener(new WNRewardVideoAd.InteractionListener()
                    {
                        @Override
                        public void onAdShow()
                        {
                            Log.d(TAG, "loadRewardVideoAd() onAdShow() " + ad.getId());
                            UMEventManager.SendUmengEvent("ALL_REWARD_SHOW");
                            UMEventManager.SendUmengEvent("YLB_REWARD_SHOW");

                            // As in the other controls, the host's closed handler runs when the ad
                            // shows; onAdClose only logs.
                            AdConfigManager.onVideoAdClosedHandler();

                        }

                        @Override
                        public void onAdClick()
                        {
                            Log.d(TAG, "loadRewardVideoAd() onAdClick() " + ad.getId());
                            UMEventManager.SendUmengEvent("ALL_REWARD_CLICK");
                            UMEventManager.SendUmengEvent("YLB_REWARD_CLICK");
                        }

                        @Override
                        public void onAdClose()
                        {
                            Log.d(TAG, "loadRewardVideoAd() onAdClose() " + ad.getId());
                        }

                        @Override
                        public void onVideoComplete()
                        {
                            Log.d(TAG, "loadRewardVideoAd() onVideoComplete() " + ad.getId());
                            UMEventManager.SendUmengEvent("ALL_REWARD_COMPLETE");
                            UMEventManager.SendUmengEvent("YLB_REWARD_COMPLETE");
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName)
                        {
                            Log.d(TAG, "loadRewardVideoAd() onRewardVerify() " + ad.getId());
                            // The reward amount and name are ignored; only the verified flag
                            // decides whether sendReward runs.
                            if (rewardVerify)
                            {
                                sendReward();
                                UMEventManager.SendUmengEvent("ALL_REWARD_ONREWARD");
                                UMEventManager.SendUmengEvent("YLB_REWARD_ONREWARD");
                            }
                        }
                    });
                    // 下载类广告额外监听下载进度
                    if (ad.getType() == 5)
                    {
                        ad.setDownloadListener(new WNAdDownloadListener()
                        {
                            @Override
                            public void onDownloadStarted(long totalBytes, String fileName, String appName)
                            {
                                Log.d(TAG, "loadRewardVideoAd() onDownloadStarted() " + ad.getId());

                                UMEventManager.SendUmengEvent("ALL_REWARD_DOWNLOAD_BEGIN");
                                UMEventManager.SendUmengEvent("YLB_REWARD_DOWNLOAD_BEGIN");
                            }

                            @Override
                            public void onDownloadFinished(long totalBytes, String fileName, String appName)
                            {
                                Log.d(TAG, "loadRewardVideoAd() onDownloadFinished() " + ad.getId());

                                UMEventManager.SendUmengEvent("ALL_REWARD_DOWNLOAD_FINISH");
                                UMEventManager.SendUmengEvent("YLB_REWARD_DOWNLOAD_FINISH");
                            }

                            @Override
                            public void onDownloadFailed(String fileName, String appName)
                            {
                                Log.d(TAG, "loadRewardVideoAd() onDownloadFailed() " + ad.getId());

                                UMEventManager.SendUmengEvent("ALL_REWARD_DOWNLOAD_FAIL");
                                UMEventManager.SendUmengEvent("YLB_REWARD_DOWNLOAD_FAIL");
                            }
                        });
                    }

                    // Replaces any previously loaded ad, which this class can no longer reach or
                    // show.
                    mRewardVideoAd = ad;
                }
            });
        }
        catch (Exception e)
        {

            // Leaves the same state as onError, so callers see one failure outcome whether the
            // request throws or fails asynchronously.
            _isCanPlayRewardVideo = false;

            isFailed = true;

            Log.e(TAG, "优量宝激励视频加载出错");

            AdConfigManager.onVideoAdPreLoadFailHandler();

        }


    }
}
