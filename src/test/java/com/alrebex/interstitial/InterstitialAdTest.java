package com.alrebex.interstitial;

import static com.alrebex.AdServerStandIn.waitForDownloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.alrebex.AdSdk;
import com.alrebex.AdServerStandIn;
import com.alrebex.PlayerError;
import com.alrebex.open.R;

import ads.AdInfo;
import ads.AdLoader;
import interstitial.InterstitialAd;
import interstitial.InterstitialEventListener;

// An image interstitial loads from the ad server stand-in, is ready, shows in
// RXInterstitialActivity (impression ping), is clicked (notice ping, browser) and closed.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterstitialAdTest {
    private AdServerStandIn server;
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        // Android installs the manifest's provider when the app starts.
        org.robolectric.Robolectric.setupContentProvider(com.alrebex.RSDKInitializer.class,
                "com.dravorio.merge.firing.rsdkinitializer");
        server = new AdServerStandIn("app-24");
        server.units.put("2401", 287);
        server.files.put("/img.png", AdServerStandIn.PNG);
        List<org.json.JSONObject> offers = new ArrayList<>();
        offers.add(server.offer("o24").put("image_list", new org.json.JSONArray()
                .put(new org.json.JSONObject().put("url", server.base() + "/img.png"))));
        server.offers.put("2401", offers);
        // Unit 2402 has a video offer (no image): it loads once its video is preloaded.
        server.units.put("2402", 287);
        server.templates.put("2402", 3);
        server.files.put("/iv.mp4", new byte[32 * 1024]);
        List<org.json.JSONObject> videos = new ArrayList<>();
        videos.add(server.offer("v24").put("video_url", server.base() + "/iv.mp4"));
        server.offers.put("2402", videos);
        AdSdk.INSTANCE.init("app-24", new AdSdk.InitListener() {
            @Override
            public void onInitSuccess() {
                events.add("init");
            }

            @Override
            public void onInitFailed(PlayerError error) {
                events.add("init failed");
            }
        });
        waitForDownloads(() -> !events.isEmpty());
        assertEquals("init", events.remove(0));
    }

    @After
    public void tearDown() {
        server.stop();
    }


    // Loads the unit through the SDK's loader and waits for its answer; a load failure would land in events.
    private InterstitialAd load(String unitId, double price) throws Exception {
        InterstitialAd[] loaded = new InterstitialAd[1];
        AdSdk.INSTANCE.getLoader().load(unitId, price, new AdLoader.LoadCallback() {
            @Override
            public void onLoadSuccess(AdInfo adInfo, InterstitialAd ad) {
                loaded[0] = ad;
            }

            @Override
            public void onLoadFailure(AdInfo adInfo, PlayerError error) {
                events.add("load failed " + error);
            }
        });
        waitForDownloads(() -> loaded[0] != null || !events.isEmpty());
        assertEquals(Collections.emptyList(), events);
        return loaded[0];
    }

    @Test
    public void videoOfferLoadsAfterPreload() throws Exception {
        assertTrue(load("2402", 0.0).isReady());
    }

    @Test
    public void loadShowClickClose() throws Exception {
        InterstitialAd ad = load("2401", 0.5);
        assertEquals(287, server.adRequests.get(0).getInt("ad_type"));
        assertTrue(ad.isReady());

        ad.setEventListener(new InterstitialEventListener() {
            @Override
            public void onAdShown(AdInfo adInfo) {
                events.add("shown " + adInfo.getUnitId());
            }

            @Override
            public void onAdShowFailed(AdInfo adInfo, PlayerError error) {
                events.add("show failed " + error);
            }

            @Override
            public void onAdClicked(AdInfo adInfo) {
                events.add("clicked");
            }

            @Override
            public void onAdClosed(AdInfo adInfo) {
                events.add("closed");
            }
        });
        ad.show();
        Application app = RuntimeEnvironment.getApplication();
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(RXInterstitialActivity.class.getName(), started.getComponent().getClassName());

        RXInterstitialActivity activity = Robolectric.buildActivity(RXInterstitialActivity.class, started).setup().get();
        waitForDownloads(() -> !events.isEmpty() && server.pings.contains("/imp/o24"));
        assertEquals("shown 2401", events.get(0));
        // The shown offer has left the cache.
        assertFalse(ad.isReady());

        activity.findViewById(R.id.roulax_ad_cta).performClick();
        waitForDownloads(() -> server.pings.contains("/notice/o24"));
        assertTrue(events.contains("clicked"));
        Intent browser = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(server.base() + "/click/o24", browser.getDataString());

        activity.findViewById(R.id.roulax_ad_close).performClick();
        assertTrue(events.contains("closed"));
        assertTrue(activity.isFinishing());
    }
}
