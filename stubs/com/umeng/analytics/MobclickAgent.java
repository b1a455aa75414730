// Stand-in for Umeng analytics, which no registry here serves: it sends nothing, and logs each
// event under the tag "MobclickAgent", so what was sent can be read back.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, eventId);
    }
}
