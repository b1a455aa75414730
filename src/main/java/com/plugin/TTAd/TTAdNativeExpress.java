/*
 * Loads one native express ad per request and, once rendered, puts its view into SDKManager's
 * native container, using a lazily created singleton. showNativeAd clears mIsAdLoaded and requests
 * a 640x480 ad with a new TTAdNative created for the main activity. The load callback destroys any
 * previous ad, keeps the first in the list, binds its listeners and calls render. onRenderSuccess
 * then swaps the view into the container and shows the container. hideNativeAd only empties the
 * container, while onDestory destroys the current ad.
 */
package com.plugin.TTAd;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.plugin.SDKManager;

import java.util.List;

public class TTAdNativeExpress {
    private static String TAG = "TTAdNativeExpress";
    private TTNativeExpressAd mTTNativeExpressAd;
    /**
     * Set on the first onDownloadActive and never reset, so the download-in-progress message is
     * logged once for the life of this instance, across all ads.
     */
    private boolean mHasShowDownloadActive = false; //是否已记录下载中状态
    /**
     * Is false from the start of each showNativeAd until a non-empty ad list arrives. It says
     * nothing about whether rendering succeeded.
     */
    private boolean mIsAdLoaded = false;

    private static TTAdNativeExpress instance;

    public static TTAdNativeExpress getInstance() {
        if (instance == null) {
            // The lock is on the TTAdControl class object, not on this class.
            synchronized (TTAdControl.class) {
                if (instance == null) {
                    instance = new TTAdNativeExpress();
                }
            }
        }
        return instance;
    }

    public boolean isAdLoaded()
    {
        return mIsAdLoaded;
    }

    public void showNativeAd()
    {
        Log.d(TAG, "showNativeAd()");

        // Clearing the flag first keeps isAdLoaded false while a request is pending and after an
        // error.
        mIsAdLoaded = false;

        float expressViewWidth = 640;
        float expressViewHeight = 480;
        Log.d(TAG, "showNativeAd() expressViewWidth = " + expressViewWidth);
        Log.d(TAG, "showNativeAd() expressViewHeight = " + expressViewHeight);
        AdSlot adSlot = new AdSlot.Builder().setCodeId("NATIVE_EXPRESS_CODE_ID") //广告位Id，
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320)
                .build();

        // Each call creates a new TTAdNative from the SDK's ad manager, tied to the main activity.
        TTAdSdk.getAdManager().createAdNative(SDKManager.getInstance().getMainActivity()).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "showNativeAd() loadNativeExpressAd() onError() " + code + ", " + message);
                RelativeLayout expressContainer = SDKManager.getInstance().getNativeContainer();
                if (null != expressContainer) {
                    expressContainer.removeAllViews();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null list leaves mIsAdLoaded false and keeps the previous ad.
                if (ads == null || ads.size() == 0) return;
                Log.d(TAG, "onNativeExpressAdLoad() size = " + ads.size());

                mIsAdLoaded = true;
                // The old ad is destroyed before being replaced, so repeated loads do not leave
                // earlier ads alive.
                if (mTTNativeExpressAd != null) {
                    mTTNativeExpressAd.destroy();
                }
                mTTNativeExpressAd = ads.get(0);
                bindAdListener(mTTNativeExpressAd);
                bindDislike(mTTNativeExpressAd);
                bindDownload(mTTNativeExpressAd); // 相关下载回调
                mTTNativeExpressAd.render();
            }
        });
    }

    /**
     * This only clears the container views. The ad object stays alive until onDestory or the next
     * loaded ad.
     */
    public void hideNativeAd()
    {
        Log.d(TAG, "hideNativeAd()");

        // The container is a view, so it is changed on the UI thread.
        SDKManager.getInstance().getMainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "hideNativeAd() removeAllViews");
                RelativeLayout expressContainer = SDKManager.getInstance().getNativeContainer();
                if (null != expressContainer) {
                    expressContainer.removeAllViews();
                }
            }
        });
    }

    public void onDestory()
    {
        Log.d(TAG, "onDestory()");
        if (mTTNativeExpressAd != null) {
            Log.d(TAG, "hideAd() destroy mTTNativeExpressAd");
            // The reference and mIsAdLoaded are left as they are after destroy.
            mTTNativeExpressAd.destroy();
        }
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        Log.d(TAG, "bindAdListener() ");

        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            //广告点击回调
            @Override
            public void onAdClicked(View view, int type) {
                Log.d(TAG, "onAdClicked()");
            }
            //广告展示回调
            @Override
            public void onAdShow(View view, int type) {
                Log.d(TAG, "onAdShow()");
            }
            //广告渲染失败回调
            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d(TAG, "onRenderFail() " + code + " " + msg);
            }
            //模板广告渲染成功回调
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.d(TAG, "onRenderSuccess() " + width + "," + height);
                RelativeLayout expressContainer = SDKManager.getInstance().getNativeContainer();
                if (null != expressContainer) {
                    expressContainer.removeAllViews();
                    expressContainer.addView(view);
                }
                // The container is shown even when it was null and no view was added.
                SDKManager.getInstance().showNativeContainer();
            }
        });
    }

    private void bindDislike(TTNativeExpressAd ad) {
        Log.d(TAG, "bindDislike() ");
    }

    private void bindDownload(TTNativeExpressAd ad) {
        // Only ads that download an app get a download listener; all other ads return here.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Log.d(TAG, "setDownloadListener() onIdle() 点击开始下载 ");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d(TAG, "setDownloadListener() onDownloadActive() ");
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    Log.d(TAG, "setDownloadListener() onDownloadActive() 下载中，点击暂停 ");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d(TAG, "setDownloadListener() onDownloadPaused() 下载暂停，点击继续 ");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d(TAG, "setDownloadListener() onDownloadFailed() 下载失败，点击重新下载 ");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.d(TAG, "setDownloadListener() onInstalled() 安装完成，点击图片打开 ");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.d(TAG, "setDownloadListener() onDownloadFinished() 下载完成，点击安装 ");
            }
        });
    }
}
