package com.dravorio.merge.firing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.unity3d.player.UnityPlayer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

    @Test
    public void startShowsOverlayTellsUnityAndHidesOverlayWhenTheGameAsks() {
        UnityPlayer.messages.clear();
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        UnityPlayerActivity activity = controller.get();
        assertSame(activity.getApplication(), App.instance);

        View overlay = LoadingOverlay.getInstance().overlayView;
        assertSame(activity.mUnityPlayer, overlay.getParent());
        int afterResume = UnityPlayer.messages.size();
        assertTrue(afterResume >= 1);

        KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, key);
        assertTrue(activity.mUnityPlayer.injectedEvents.contains(key));

        activity.firing_hideSplashPage();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(overlay.getParent());

        controller.pause();
        assertEquals(afterResume + 1, UnityPlayer.messages.size());
    }

    @Test
    public void overlayHidesByItselfAfterTenSeconds() {
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        View overlay = LoadingOverlay.getInstance().overlayView;
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertTrue(overlay.getParent() != null);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(overlay.getParent());
    }
}
