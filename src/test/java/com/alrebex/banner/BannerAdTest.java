package com.alrebex.banner;

import static com.alrebex.AdServerStandIn.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.alrebex.AdSdk;
import com.alrebex.AdServerStandIn;
import com.alrebex.PlayerError;

import ads.AdInfo;
import ads.AdLoader;
import app.offer.OfferBannerManager;
import bannerads.BannerAd;
import bannerads.BannerListener;

// A banner loads from the ad server stand-in, renders into its container, is shown
// (impression ping, cached offer used up), clicked (browser) and closed; the next load asks the
// server again.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerAdTest {
    private AdServerStandIn server;
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        // Android installs the manifest's provider when the app starts.
        org.robolectric.Robolectric.setupContentProvider(com.alrebex.RSDKInitializer.class,
                "com.dravorio.merge.firing.rsdkinitializer");
        server = new AdServerStandIn("app-26");
        server.units.put("2601", 2);
        List<org.json.JSONObject> offers = new ArrayList<>();
        offers.add(server.offer("b1").put("image_list", new org.json.JSONArray()
                .put(new org.json.JSONObject().put("url", server.base() + "/banner.png"))));
        server.offers.put("2601", offers);
        AdSdk.INSTANCE.init("app-26", new com.alrebex.SdkInitializer.Callback() {
            @Override
            public void onSuccess() {
                events.add("init");
            }

            @Override
            public void onFailure(PlayerError error) {
                events.add("init failed");
            }
        });
        waitFor(() -> !events.isEmpty());
        assertEquals("init", events.remove(0));
    }

    @After
    public void tearDown() {
        server.stop();
    }


    private AdLoader.BannerLoadCallback recorder(BannerAd[] loaded) {
        return new AdLoader.BannerLoadCallback() {
            @Override
            public void onLoadSuccess(AdInfo adInfo, BannerAd bannerAd) {
                loaded[0] = bannerAd;
            }

            @Override
            public void onLoadFailure(AdInfo adInfo, PlayerError error) {
                events.add("load failed " + error.getMsg());
            }
        };
    }

    @Test
    public void loadRenderShowClickCloseReload() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        BannerAd[] loaded = new BannerAd[1];
        AdSdk.INSTANCE.getLoader().load(activity, "2601", 0.0, recorder(loaded));
        waitFor(() -> loaded[0] != null || !events.isEmpty());
        assertEquals(Collections.emptyList(), events);

        loaded[0].setRXBannerListener(new BannerListener() {
            @Override
            public void onRenderSuccess(View view) {
                events.add("rendered");
                container.addView(view);
            }

            @Override
            public void onRenderFailure(AdInfo adInfo, PlayerError error) {
                events.add("render failed");
            }

            @Override
            public void onShow(AdInfo adInfo) {
                events.add("shown " + adInfo.getUnitId());
            }

            @Override
            public void onClick(AdInfo adInfo) {
                events.add("clicked");
            }

            @Override
            public void onClose(AdInfo adInfo) {
                events.add("closed");
            }
        });
        loaded[0].render();
        RXBannerView view = (RXBannerView) loaded[0];
        WebView webView = (WebView) view.getChildAt(0);
        // The page of the banner has loaded.
        Shadows.shadowOf(webView).getWebViewClient().onPageFinished(webView, null);
        assertEquals(container, view.getParent());
        waitFor(() -> server.pings.contains("/imp/b1"));
        assertEquals(List.of("rendered", "shown 2601"), events);
        assertNull(OfferBannerManager.INSTANCE.getOfferForUnit("2601"));

        view.getChildAt(1).performClick();
        assertTrue(events.contains("clicked"));
        Application app = RuntimeEnvironment.getApplication();
        Intent browser = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(server.base() + "/click/b1", browser.getDataString());
        waitFor(() -> server.pings.contains("/notice/b1"));

        ((ViewGroup) view).getChildAt(2).performClick();
        assertTrue(events.contains("closed"));
        assertEquals(0, container.getChildCount());

        // The reload asks the server again, which has nothing more: no fill.
        loaded[0] = null;
        AdSdk.INSTANCE.getLoader().load(activity, "2601", 0.0, recorder(loaded));
        waitFor(() -> events.get(events.size() - 1).startsWith("load failed"));
        assertEquals(2, server.adRequests.size());

        // A link in the banner that no installed app opens is dropped.
        Shadows.shadowOf(app).checkActivities(true);
        assertTrue(Shadows.shadowOf(webView).getWebViewClient()
                .shouldOverrideUrlLoading(webView, "market://details?id=com.example.b1"));
    }
}
