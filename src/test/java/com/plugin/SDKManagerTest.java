/*
 * Checks what SDKManager.init leaves behind after AdTestBase's setup. Every ad SDK must report
 * itself initialised, the CSJ control must hold its TTAdNative, and both containers must sit
 * directly under the activity's content view, with the native one hidden.
 */
package com.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.mbridge.msdk.MBridgeSDK;
import com.plugin.TTAd.TTAdControl;
import com.plugin.TTAd.TTAdManagerHolder;
import com.plugin.YLBAd.YLBAdManagerHolder;

import org.junit.Test;

public class SDKManagerTest extends AdTestBase {
    @Test
    public void initSetsUpTheSdksAndLaysBothContainersOverTheContent() {
        assertTrue(MBridgeSDK.isInit());
        assertNotNull(TTAdManagerHolder.get());
        assertNotNull(YLBAdManagerHolder.getInstance());
        assertNotNull(TTAdControl.getInstance().mTTAdNative);

        // android.R.id.content is the frame that addContentView adds to, so both containers are
        // expected as its direct children.
        ViewGroup content = activity.findViewById(android.R.id.content);
        SDKManager sdk = SDKManager.getInstance();
        assertSame(content, sdk.getNativeContainer().getParent());
        assertSame(content, sdk.getSplashContainer().getParent());
        assertEquals(View.GONE, sdk.getNativeContainer().getVisibility());
    }
}
