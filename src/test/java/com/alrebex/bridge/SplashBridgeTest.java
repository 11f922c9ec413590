package com.alrebex.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;

import ads.AdInfo;
import api.AdListeners;
import com.alrebex.AdServerStandIn;
import com.alrebex.PlayerError;
import com.alrebex.open.R;
import com.alrebex.splash.SplashAdLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// AdBridge.loadSplash loads a splash offer (image preloaded) from the ad server stand-in,
// isSplashReady reports it, startSplashActivity opens RXSplashBridgeActivity which shows it, and a
// tap opens the offer's click url. A load asked for while another runs is refused and leaves the
// running one alone.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashBridgeTest {
  private AdServerStandIn server;
  private final List<String> events = new CopyOnWriteArrayList<>();

  @Before
  public void setUp() throws Exception {
    server = BridgeTestSupport.startServer();
    server.units.put("2001", 3);
    BridgeTestSupport.initSdk();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  @Test
  public void loadShowAndClickSplash() throws Exception {
    server.offers.put("2001", new ArrayList<>(List.of(BridgeTestSupport.offer(server, "s1"))));
    AdBridge.addSplashListener("2001", new AdEventListener() {
      @Override public void onLoadSuccess(String id) { events.add("load " + id); }
      @Override public void onLoadTimeout(String id) { events.add("timeout " + id); }
      @Override public void onLoadFailed(String id, String msg) { events.add("fail " + id + " " + msg); }
      @Override public void onDismiss(String id) { events.add("dismiss " + id); }
      @Override public void onClick(String id) { events.add("click " + id); }
      @Override public void onShowFailed(String id, String msg) { events.add("showfail " + id); }
      @Override public void onHide(String id) { events.add("shown " + id); }
    });
    AdBridge.loadSplash("2001", 5);
    AdServerStandIn.waitFor(() -> !events.isEmpty());
    assertEquals("load 2001", events.get(0));
    assertTrue(AdBridge.isSplashReady("2001"));

    Activity game = Robolectric.buildActivity(Activity.class).setup().get();
    AdBridge.startSplashActivity("2001");
    Intent intent = shadowOf(game).getNextStartedActivity();
    assertEquals(RXSplashBridgeActivity.class.getName(), intent.getComponent().getClassName());
    RXSplashBridgeActivity splash =
            Robolectric.buildActivity(RXSplashBridgeActivity.class, intent).setup().get();
    FrameLayout container = splash.findViewById(R.id.rx_bridge_splash_container);
    assertEquals(1, container.getChildCount());
    // The show is reported to the game as onHide, and the impression url is pinged.
    AdServerStandIn.waitFor(() -> events.contains("shown 2001") && server.pings.contains("/imp/s1"));

    container.getChildAt(0).performClick();
    AdServerStandIn.waitFor(() -> server.pings.contains("/notice/s1"));
    assertTrue(events.contains("click 2001"));
    Intent jump = shadowOf((Application) splash.getApplicationContext()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, jump.getAction());
    assertEquals(server.base() + "/click/s1", jump.getDataString());
  }

  @Test
  public void busyLoadLeavesTheRunningLoadAlone() throws Exception {
    server.offers.put("2001", new ArrayList<>(List.of(BridgeTestSupport.offer(server, "s2"))));
    AdListeners.SplashListener listener = new AdListeners.SplashListener() {
      @Override public void onLoaded(AdInfo adInfo, splash.SplashAd splashAd) { events.add("loaded"); }
      @Override public void onError(AdInfo adInfo, PlayerError error) { events.add(error.getMsg()); }
      @Override public void onTimeout(AdInfo adInfo) { events.add("timeout"); }
    };
    new SplashAdLoader("2001", 5, 0, listener).refresh();
    new SplashAdLoader("2001", 5, 0, listener).refresh();
    new SplashAdLoader("2001", 5, 0, listener).refresh();
    assertEquals(2, events.size());
    AdServerStandIn.waitFor(() -> events.contains("loaded"));
    assertEquals(1, server.adRequests.size());
  }
}
