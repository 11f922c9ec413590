package com.alrebex;

import static com.alrebex.AdServerStandIn.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.offer.UnitSettingCache;
import offer.AdUnitConfig;

// The manifest provider starts SdkManager; AdSdk.init fetches the unit settings from the ad
// server stand-in, stores them and calls the init listener.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdSdkInitTest {
    private AdServerStandIn server;

    @Before
    public void setUp() throws Exception {
        // Android installs the manifest's provider when the app starts.
        org.robolectric.Robolectric.setupContentProvider(com.alrebex.RSDKInitializer.class,
                "com.dravorio.merge.firing.rsdkinitializer");
        server = new AdServerStandIn("app-1");
        server.units.put("1001", 287);
    }

    @After
    public void tearDown() {
        server.stop();
    }


    @Test
    public void initStoresSettingsAndCallsListener() throws Exception {
        assertNotNull(SdkManager.getInstance().getContext());
        List<String> results = new ArrayList<>();
        AdSdk.INSTANCE.init("app-1", new AdSdk.InitListener() {
            @Override
            public void onInitSuccess() {
                results.add("success");
            }

            @Override
            public void onInitFailed(PlayerError error) {
                results.add("failed " + error.getMsg());
            }
        });
        waitFor(() -> !results.isEmpty());
        assertEquals("success", results.get(0));
        assertTrue(SdkState.INSTANCE.isInitialized());
        AdUnitConfig setting = UnitSettingCache.INSTANCE.getSetting("1001");
        assertEquals(3600, setting.getCacheTimeSeconds());

        // An app id the server does not know fails init through the SdkInitializer form.
        AdSdk.INSTANCE.init("other-app", new SdkInitializer.Callback() {
            @Override
            public void onSuccess() {
                results.add("success");
            }

            @Override
            public void onFailure(PlayerError error) {
                results.add("failure");
            }
        });
        waitFor(() -> results.size() == 2);
        assertEquals("failure", results.get(1));
        assertEquals(2, InitState.getInitState());
    }

    @Test
    public void failureWithoutResponseFailsInit() {
        InitState.setInitState(3);
        new InitCallback().onFailure(503, null);
        assertEquals(2, InitState.getInitState());
    }
}
