// Stand-in for the CSJ SDK, which no registry here serves: a splash whose view is a plain dark
// blue screen. It reports its show once the view is on screen, and its time over after a short
// countdown on the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class TTSplashAd {
    private static final long COUNTDOWN_MS = 3000;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final Context context;
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        this.context = context;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        View view = new View(context);
        view.setBackgroundColor(Color.rgb(25, 35, 90));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // A view runs what it is posted once it is attached to a window, that is, once it shows.
        view.post(() -> {
            listener.onAdShow(view, TTAdConstant.INTERACTION_TYPE_BROWSER);
            view.postDelayed(listener::onAdTimeOver, COUNTDOWN_MS);
        });
        return view;
    }
}
