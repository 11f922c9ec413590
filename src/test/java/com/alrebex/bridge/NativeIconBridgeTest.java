package com.alrebex.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.alrebex.AdServerStandIn;
import com.alrebex.PlayerError;

import ad.core.AdLoader;
import ad.icon.IconAd;
import ads.AdInfo;
import nativeicon.NativeIconLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// AdBridge.loadNativeIcon loads a native icon offer, getNativeIconResource gives its icon url,
// clickNativeIcon opens the click url, reports the show and reloads the next icon from the server.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeIconBridgeTest {
  private AdServerStandIn server;
  private final List<String> events = new CopyOnWriteArrayList<>();

  @Before
  public void setUp() throws Exception {
    server = BridgeTestSupport.startServer();
    server.units.put("3001", 4);
    BridgeTestSupport.initSdk();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  @Test
  public void loadClickAndReloadIcon() throws Exception {
    server.offers.put("3001", new ArrayList<>(List.of(BridgeTestSupport.offer(server, "i1"),
            BridgeTestSupport.offer(server, "i2"))));
    assertEquals("", AdBridge.getNativeIconResource("3001"));
    AdBridge.addNativeIconListener("3001", new BridgeNativeIconListener() {
      @Override public void onLoadSuccess(String id) { events.add("load " + id); }
      @Override public void onLoadFailure(String id, String error) { events.add("fail " + error); }
      @Override public void onIconShow(String id) { events.add("show " + id); }
      @Override public void onIconClick(String id) { events.add("click " + id); }
      @Override public void onIconShowFailure(String id, String error) { events.add("refresh " + error); }
      @Override public void onIconClickFailure(String id, String error) { events.add("clickfail " + id); }
      @Override public void onIconClose(String id) { events.add("close " + id); }
    });
    AdBridge.loadNativeIcon("3001");
    AdServerStandIn.waitFor(() -> events.contains("load 3001"));
    assertEquals(server.base() + "/img/icon_i1.png", AdBridge.getNativeIconResource("3001"));

    AdBridge.clickNativeIcon("3001");
    Application app = RuntimeEnvironment.getApplication();
    Intent jump = shadowOf(app).getNextStartedActivity();
    assertEquals(server.base() + "/click/i1", jump.getDataString());
    assertTrue(events.contains("show 3001"));
    // The click loads the next icon, which replaces the resource.
    AdServerStandIn.waitFor(() -> AdBridge.getNativeIconResource("3001").endsWith("icon_i2.png"));
    assertEquals(2, server.adRequests.size());
  }

  // A load asked for while another runs is refused as busy and leaves the running one alone: the
  // next ask is refused too, and the running load still delivers.
  @Test
  public void busyLoadLeavesTheRunningLoadAlone() throws Exception {
    server.units.put("3002", 4);
    server.offers.put("3002", new ArrayList<>(List.of(BridgeTestSupport.offer(server, "i3"))));
    AdLoader.LoadListener listener = new AdLoader.LoadListener() {
      @Override public void onLoaded(AdInfo adInfo, IconAd iconAd) { events.add("loaded"); }
      @Override public void onLoadFailed(AdInfo adInfo, PlayerError error) { events.add(error.getMsg()); }
    };
    new NativeIconLoader("3002", 0.0, listener).refresh();
    new NativeIconLoader("3002", 0.0, listener).refresh();
    new NativeIconLoader("3002", 0.0, listener).refresh();
    assertEquals(List.of("Ad is requesting", "Ad is requesting"), events);
    AdServerStandIn.waitFor(() -> events.contains("loaded"));
    assertEquals(1, server.adRequests.size());
  }
}
