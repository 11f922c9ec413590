package com.alrebex.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.AdInfo;
import api.AdCallbacks;
import com.alrebex.AdServerStandIn;
import com.alrebex.PlayerError;
import com.alrebex.nativead.NativeAdLoader;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// AdBridge.loadNativeAd loads a native offer through NativeAdLoader / NativeAdLoader2, places
// the rendered RXNativeView at the given position and size over the game, reports the show, and a
// tap opens the offer's click url. An offer loaded and not yet shown serves the next load from the cache.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeAdBridgeTest {
  private AdServerStandIn server;
  private final List<String> events = new CopyOnWriteArrayList<>();

  @Before
  public void setUp() throws Exception {
    server = BridgeTestSupport.startServer();
    server.units.put("5001", 42);
    BridgeTestSupport.initSdk();
  }

  @After
  public void tearDown() {
    server.stop();
    UnityPlayer.currentActivity = null;
  }

  @Test
  public void loadPlaceShowAndClick() throws Exception {
    server.offers.put("5001", new ArrayList<>(List.of(BridgeTestSupport.offer(server, "n1"))));
    Activity game = Robolectric.buildActivity(Activity.class).setup().get();
    ViewGroup content = game.findViewById(android.R.id.content);
    content.addView(new FrameLayout(game));
    UnityPlayer.currentActivity = game;
    AdBridge.addNativeListener("5001", new BridgeNativeListener() {
      @Override public void onLoadSuccess(String id) { events.add("load " + id); }
      @Override public void onLoadFailure(String id, String error) { events.add("fail " + error); }
      @Override public void onAdReady() { events.add("ready"); }
      @Override public void onAdClose(String id) { events.add("close " + id); }
      @Override public void onAdError(String id, String error) { events.add("error " + error); }
      @Override public void onAdClick(String id) { events.add("click " + id); }
      @Override public void onAdShow(String id) { events.add("show " + id); }
    });
    AdBridge.loadNativeAd("5001", 10, 20, 300, 200);
    AdServerStandIn.waitFor(() -> events.contains("show 5001") && server.pings.contains("/imp/n1"));
    assertEquals("load 5001", events.get(0));
    FrameLayout container = AdBridge.nativeContainer;
    assertEquals(10f, container.getX(), 0f);
    assertEquals(20f, container.getY(), 0f);
    assertEquals(300, container.getLayoutParams().width);
    assertEquals(200, container.getLayoutParams().height);

    container.getChildAt(0).performClick();
    assertTrue(events.contains("click 5001"));
    // The click is tracked through the offer's notice urls.
    AdServerStandIn.waitFor(() -> server.pings.contains("/notice/n1"));
    Intent jump = shadowOf((Application) game.getApplicationContext()).getNextStartedActivity();
    assertEquals(server.base() + "/click/n1", jump.getDataString());
  }

  @Test
  public void freshCachedOfferServesTheNextLoad() throws Exception {
    server.offers.put("5001", new ArrayList<>(List.of(BridgeTestSupport.offer(server, "n1"))));
    AdCallbacks.AdListener listener = new AdCallbacks.AdListener() {
      @Override public void onLoadSuccess(AdInfo adInfo, List<? extends nativeads.NativeAd> ads) { events.add("load " + ads.size()); }
      @Override public void onLoadFailure(AdInfo adInfo, List<PlayerError> errors) { events.add("fail"); }
    };
    new NativeAdLoader().loadAd(RuntimeEnvironment.getApplication(), "5001", 1, listener);
    AdServerStandIn.waitFor(() -> events.size() == 1);
    // the server has no offer left, so only the cache can serve the second load
    new NativeAdLoader().loadAd(RuntimeEnvironment.getApplication(), "5001", 1, listener);
    AdServerStandIn.waitFor(() -> events.size() == 2);
    assertEquals(List.of("load 1", "load 1"), events);
    assertEquals(1, server.adRequests.size());
  }
}
