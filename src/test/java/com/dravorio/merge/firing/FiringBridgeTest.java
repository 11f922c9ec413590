package com.dravorio.merge.firing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import adcore.AdsCore;

import com.dravorio.merge.firing.sdk.upush.SlideyFbNotificationBroadcast;
import com.unity3d.player.UnityPlayer;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FiringBridgeTest {
    private UnityPlayerActivity activity;
    private Application app;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        app = RuntimeEnvironment.getApplication();
        UnityPlayer.messages.clear();
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private String lastMessage() {
        return UnityPlayer.messages.get(UnityPlayer.messages.size() - 1);
    }

    @Test
    public void deviceAndAppQueries() {
        assertEquals("1.0.19", activity.firing_ver());
        assertEquals(20, activity.firing_ver_code());
        assertEquals(Locale.getDefault().getCountry(), activity.firing_getCountry());
        assertEquals("Merge Firing", activity.firing_getAppName());
        assertEquals(0, activity.firing_buildType());
        assertEquals(activity.firing_umid(), activity.firing_umid());
        assertTrue(activity.firing_ids().contains(activity.firing_umid()));
        assertFalse(activity.firing_firebaseIsLogin());
    }

    @Test
    public void systemActionsOpenPagesCopyAndShowTheInviteDialog() {
        activity.firing_openWebPage("https://example.com/page");
        Intent page = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://example.com/page", page.getDataString());

        activity.firing_openAppInGooglePlayByPg("com.example.game");
        idle();
        assertTrue(Shadows.shadowOf(app).getNextStartedActivity().getDataString().endsWith("id=com.example.game"));

        activity.firing_copy("label", "copied text");
        idle();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("copied text", cm.getPrimaryClip().getItemAt(0).getText().toString());

        App.INVITE_CODE = "CODE42";
        activity.firing_feedback("mail@example.com");
        idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void encryptedStringDecryptsOnlyWithItsSuffix() {
        String sealed = activity.firing_encryptedString("tag", "secret", "v1");
        assertNotEquals("", sealed);
        assertFalse(sealed.contains("secret"));
        assertEquals("secret", activity.firing_decryptedString("tag", sealed, "v1"));
        assertEquals("", activity.firing_decryptedString("tag", sealed, "v2"));
    }

    @Test
    public void sameErrorIsReportedOncePerVersion() {
        ShadowLog.clear();
        activity.firing_reportError("boom");
        activity.firing_reportError("boom");
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseCrashlytics").size());
        activity.firing_reportError("other");
        assertEquals(2, ShadowLog.getLogsForTag("FirebaseCrashlytics").size());
    }

    @Test
    public void networkChangesReachUnity() {
        app.sendBroadcast(new Intent(""));
        idle();
        assertTrue(lastMessage().endsWith(" true"));
        for (android.net.ConnectivityManager.NetworkCallback callback
                : Shadows.shadowOf((android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getNetworkCallbacks()) {
            callback.onLost(null);
        }
        assertTrue(lastMessage().endsWith(" false"));
    }

    @Test
    public void pushClickStartsTheLaunchActivity() {
        Intent push = new Intent(app, SlideyFbNotificationBroadcast.class);
        push.putExtra(SlideyFbNotificationBroadcast.EXTRA_ACTION, SlideyFbNotificationBroadcast.ACTION_CLICK);
        new SlideyFbNotificationBroadcast().onReceive(app, push);
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void loginSetsTheUserStartsTheOfferWallAndAnswersUnity() {
        activity.firing_sendUID("user-1");
        assertEquals("user-1", App.UID);
        assertTrue(activity.mOfferWall.started);
        activity.firing_openIronsource();
        activity.firing_openFyber();
        activity.firing_openTayjor();
        assertEquals(1, activity.mOfferWall.showRequests);
        assertEquals(1, activity.mOfferWall.loadRequests);
        assertEquals(1, activity.mOfferWall.rewardChecks);

        activity.firing_onProfileSignIn("INV7");
        assertEquals("INV7", App.INVITE_CODE);

        activity.firing_facebookLogin();
        AdsCore.getInstance().listener.onSuccess("signed in", "facebook");
        assertTrue(lastMessage().contains("signed in"));
    }
}
