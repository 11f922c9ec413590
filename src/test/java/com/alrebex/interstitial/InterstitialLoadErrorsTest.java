package com.alrebex.interstitial;

import static com.alrebex.AdServerStandIn.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.alrebex.AdSdk;
import com.alrebex.AdServerStandIn;
import com.alrebex.PlayerError;

import ads.AdInfo;
import ads.AdLoader;
import interstitial.InterstitialAd;

// The load error paths the server's answers and the SDK state lead to: not initialised, no fill
// (HTTP 204), a rejected request (status 1006), and a load while one is in flight.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterstitialLoadErrorsTest {
    private AdServerStandIn server;
    private final List<String> results = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        org.robolectric.Robolectric.setupContentProvider(com.alrebex.RSDKInitializer.class,
                "com.dravorio.merge.firing.rsdkinitializer");
        server = new AdServerStandIn("app-e");
        server.units.put("3001", 287);
        // Unit 3002 is a banner unit on the server, so an interstitial request for it is rejected.
        server.units.put("3002", 2);
    }

    @After
    public void tearDown() {
        server.stop();
    }


    private void init(String appId) throws InterruptedException {
        int before = results.size();
        AdSdk.INSTANCE.init(appId, new AdSdk.InitListener() {
            @Override
            public void onInitSuccess() {
                results.add("init");
            }

            @Override
            public void onInitFailed(PlayerError error) {
                results.add("init failed");
            }
        });
        waitFor(() -> results.size() > before);
    }

    private void load(String unitId) {
        AdSdk.INSTANCE.getLoader().load(unitId, 0.0, new AdLoader.LoadCallback() {
            @Override
            public void onLoadSuccess(AdInfo adInfo, InterstitialAd ad) {
                results.add("loaded " + adInfo.getUnitId());
            }

            @Override
            public void onLoadFailure(AdInfo adInfo, PlayerError error) {
                results.add(adInfo.getUnitId() + " " + error.getCode());
            }
        });
    }

    @Test
    public void loadErrors() throws Exception {
        init("unknown-app");
        load("3001");
        assertEquals(List.of("init failed", "3001 9002"), results);
        results.clear();

        init("app-e");
        load("3001");
        // A second load of the same unit while the first waits for the server.
        load("3001");
        load("3002");
        waitFor(() -> results.size() == 4);
        assertEquals("3001 9003", results.get(1));
        assertTrue(results.containsAll(List.of("3001 9004", "3002 1006")));
        assertEquals(0, server.adRequests.stream().filter(r -> r.optString("app_id").isEmpty()).count());
    }
}
