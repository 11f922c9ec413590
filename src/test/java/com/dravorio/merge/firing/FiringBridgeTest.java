package com.dravorio.merge.firing;

import static app.util4.DeviceInfo.getMetaData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import adcore.AdsCore;
import app.ads.AnalyticsBridge;

import com.android.billingclient.api.BillingClient;
import com.appsflyer.ad.ctrl.admob.AdmobAppOpenManager;

import com.dravorio.merge.firing.sdk.upush.SlideyFbNotificationBroadcast;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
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
        // the manifest gives the application no meta-data
        assertNull(getMetaData(app, "CHANNEL"));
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
        assertTrue(lastMessage().contains("facebook"));
    }

    @Test
    public void billingFlowAnswersUnpaidToUnity() {
        System.setProperty("billing.stub.skus", "[{\"productId\":\"gems_100\",\"type\":\"inapp\",\"price\":\"$0.99\","
                + "\"price_amount_micros\":990000,\"price_currency_code\":\"USD\"}]");
        try {
            AnalyticsBridge.getInstance().queryProductDetails(new String[]{"gems_100"}, new String[0]);
            idle();
        } finally {
            System.clearProperty("billing.stub.skus");
        }
        assertEquals(0.99, activity.firing_getBillingPriceAmount("gems_100"), 1e-9);
        activity.firing_launchBillingFlow("gems_100");
        idle();
        assertEquals("UnitySendMessage   " + BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, lastMessage());
    }

    @Test
    public void adjustEventUsesTheTokenMapFromTheGame() {
        ShadowLog.clear();
        activity.firing_setTrackEventTokenMap("{\"android\":{\"level_up\":\"tok123\"}}");
        activity.firing_trackEventByEventKey("level_up");
        assertTrue(ShadowLog.getLogsForTag("Adjust").get(0).msg.contains("tok123"));
    }

    @Test
    public void installReferrerIsSavedForTheGame() {
        System.setProperty("installreferrer.stub.referrer", "utm_source=push&utm_campaign=c1");
        try {
            InstallReferrerManager.getInstance().init(app);
            idle();
            assertEquals("utm_source=push&utm_campaign=c1", activity.firing_getAdWords());
            activity.firing_clearAdWords();
            assertEquals("", activity.firing_getAdWords());
        } finally {
            System.clearProperty("installreferrer.stub.referrer");
        }
    }

    @Test
    public void netOptConfigFromTheGameSetsUpTheAppOpenAd() throws Exception {
        activity.firing_setNetOptConfig("", "ca-app-pub-3940256099942544/1111111111");
        Field current = AdmobAppOpenManager.class.getDeclaredField("currentAd");
        current.setAccessible(true);
        Object ad = current.get(AdmobAppOpenManager.getInstance());
        Field unit = ad.getClass().getDeclaredField("AD_UNIT_ID");
        unit.setAccessible(true);
        assertEquals("ca-app-pub-3940256099942544/1111111111", unit.get(ad));
    }
}
