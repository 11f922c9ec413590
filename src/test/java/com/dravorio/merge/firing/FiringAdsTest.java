package com.dravorio.merge.firing;

import static com.alrebex.AdServerStandIn.waitForDownloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alrebex.AdServerStandIn;
import com.alrebex.interstitial.RXInterstitialActivity;
import com.alrebex.open.R;
import com.alrebex.reward.RXRewardVideoActivity;
import com.appsflyer.independent.AppInitializer;
import com.unity3d.player.UnityPlayer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import ads.BannerAdManager;
import app.util2.AppUtils;

// The game's ads through its entry. The MAX unit ids (ads.AdUnitIds) are hidden strings, so MAX gets none; the ads
// come from the in-house waterfall the game hands in by its config calls (keys hidden too, so they are ""), loaded
// by the in-house SDK the game starts through AdBridge.initSdk against the ad server stand-in.
@RunWith(RobolectricTestRunner.class)
public class FiringAdsTest {
    private UnityPlayerActivity activity;
    private Application app;
    private AdServerStandIn server;

    @Before
    public void start() throws Exception {
        Robolectric.setupContentProvider(com.alrebex.RSDKInitializer.class, "com.dravorio.merge.firing.rsdkinitializer");
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        app = RuntimeEnvironment.getApplication();
        server = new AdServerStandIn("game-1");
        server.files.put("/img.png", AdServerStandIn.PNG);
        server.files.put("/v.mp4", new byte[32 * 1024]);
    }

    @After
    public void stop() {
        server.stop();
        // The in-house ad lists are process-wide: back to the ones the app starts with, for the tests that follow.
        ads.mediation.AdManager.getInstance().init();
    }

    private static List<String> messagesEndingWith(String suffix) {
        List<String> found = new ArrayList<>();
        for (String message : new ArrayList<>(UnityPlayer.messages)) {
            if (message.endsWith(suffix)) {
                found.add(message);
            }
        }
        return found;
    }

    @Test
    public void rewardedVideoFromTheGamesWaterfallRewardsAndClosesInUnity() throws Exception {
        server.units.put("8001", 94);
        List<JSONObject> offers = new ArrayList<>();
        offers.add(server.offer("r8").put("video_url", server.base() + "/v.mp4"));
        offers.add(server.offer("r8b").put("video_url", server.base() + "/v.mp4"));
        server.offers.put("8001", offers);
        AdServerStandIn.initSdk("game-1");

        activity.firing_setAdsNewConfig("{\"\":[{\"\":\"8001\"}]}");
        activity.firing_preLoadVideoAd("bonus");
        waitForDownloads(() -> !server.adRequests.isEmpty() && activity.firing_isPreLoadVideoAdSuccess("bonus"));
        activity.firing_logRewardedAdBtnExposure("bonus");
        UnityPlayer.messages.clear();

        activity.firing_showVideoAd("bonus");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(RXRewardVideoActivity.class.getName(), started.getComponent().getClassName());
        RXRewardVideoActivity video = Robolectric.buildActivity(RXRewardVideoActivity.class, started).setup().get();
        waitForDownloads(() -> server.pings.contains("/imp/r8"));
        video.getPlayerCallback().onProgressChanged(video.getCurrentOffer(), 85);
        video.setCurrentProgress(100);
        video.onCloseClick();
        // shown, then the reward and the close
        assertEquals(List.of("UnitySendMessage   bonus", "UnitySendMessage   bonus", "UnitySendMessage   bonus"),
                messagesEndingWith(" bonus"));

        // The closed ad loads the next one, which the game's button shows at once.
        waitForDownloads(() -> server.adRequests.size() > 1 && activity.firing_isPreLoadVideoAdSuccess("bonus"));
        assertTrue(activity.firing_touchAndShowRewardedAd("bonus"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RXRewardVideoActivity.class.getName(),
                Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void interstitialFromTheGamesWaterfallSendsTheCloseToUnity() throws Exception {
        server.units.put("9001", 287);
        List<JSONObject> offers = new ArrayList<>();
        offers.add(server.offer("i9").put("image_list", new JSONArray()
                .put(new JSONObject().put("url", server.base() + "/img.png"))));
        server.offers.put("9001", offers);
        AdServerStandIn.initSdk("game-1");

        activity.firing_setAdsInterstitialConfig("{\"\":[{\"\":\"9001\"}]}");
        activity.firing_preLoadInterstitialAd("pause");
        waitForDownloads(() -> !server.adRequests.isEmpty() && activity.firing_isPreLoadIntersititialAd("pause"));

        activity.firing_showInterstitialAd("pause");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(RXInterstitialActivity.class.getName(), started.getComponent().getClassName());
        RXInterstitialActivity shown = Robolectric.buildActivity(RXInterstitialActivity.class, started).setup().get();
        waitForDownloads(() -> server.pings.contains("/imp/i9"));
        UnityPlayer.messages.clear();
        shown.findViewById(R.id.roulax_ad_close).performClick();
        assertEquals("[UnitySendMessage   ]", UnityPlayer.messages.toString());
    }

    @Test
    public void bannerRequestsReachTheBannerManagerWhichHasNoMaxUnit() throws Exception {
        java.lang.reflect.Field requested = BannerAdManager.class.getDeclaredField("showRequested");
        requested.setAccessible(true);
        activity.firing_showBannerAdView();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue((Boolean) requested.get(BannerAdManager.getInstance()));
        // The MAX banner unit id is a hidden string: no banner loads into the player's view.
        assertFalse(BannerAdManager.getInstance().isShowing());
        activity.firing_hideBannerAdView();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse((Boolean) requested.get(BannerAdManager.getInstance()));
    }

    @Test
    public void sdkAndIconConfigFromTheGameAreKept() throws Exception {
        activity.firing_setSdkConfig("{\"app\":\"a1\"}");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // saved where ConfigManager.init reads it at the next start
        assertEquals("{\"app\":\"a1\"}", AppUtils.getString(AppInitializer.getContext(), "", ""));

        activity.firing_setAdsIconConfig("{\"\":[{\"\":\"icon1\"}]}");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        java.lang.reflect.Field icons = com.appsflyer.ad.mediation.misc.MediationMiscSdk.class.getDeclaredField("iconAdConfig");
        icons.setAccessible(true);
        assertEquals("[{\"\":\"icon1\"}]", icons.get(null).toString());

        // These three only log what the game sends (nothing in the code takes them further).
        ShadowLog.clear();
        activity.firing_setAdConfig("{\"a\":1}");
        activity.firing_setAdLimitConfig("{\"b\":2}");
        activity.firing_setIntstitlAdInterval(30);
        assertEquals("[{\"a\":1}, {\"b\":2}, 30]", ShadowLog.getLogs().stream().map(l -> l.msg).collect(Collectors.toList()).toString());
    }
}
