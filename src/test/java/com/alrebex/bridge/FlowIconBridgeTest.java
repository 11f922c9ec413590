package com.alrebex.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alrebex.AdServerStandIn;
import com.alrebex.flowicon.manager.Flow;
import com.alrebex.flowicon.manager.FlowManager;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// AdBridge.loadFlowIcon loads a floating icon offer; showFlowIcon puts it in a FlowManager
// window over the game activity; a tap opens the click url; hide and dismiss reach the game. A load
// asked for while another runs is refused and leaves the running one alone.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlowIconBridgeTest {
  private AdServerStandIn server;
  private final List<String> events = new CopyOnWriteArrayList<>();

  @Before
  public void setUp() throws Exception {
    server = BridgeTestSupport.startServer();
    server.units.put("4001", 5);
    BridgeTestSupport.initSdk();
  }

  @After
  public void tearDown() {
    server.stop();
    UnityPlayer.currentActivity = null;
  }

  private void listen() {
    AdBridge.addFlowIconListener("4001", new BridgeFlowIconListener() {
      @Override public void onLoadSuccess(String id) { events.add("load " + id); }
      @Override public void onLoadFailure(String id, String error) { events.add("fail " + error); }
      @Override public void onFlowIconShow(String id) { events.add("show " + id); }
      @Override public void onFlowIconHide(String id) { events.add("hide " + id); }
      @Override public void onFlowIconClick(String id) { events.add("click " + id); }
      @Override public void onFlowIconClose(String id) { events.add("created " + id); }
      @Override public void onFlowIconShowFailure(String id, String error) { events.add("showfail " + error); }
      @Override public void onFlowIconDismiss(String id) { events.add("dismiss " + id); }
      @Override public void onFlowIconClickFailure(String id, String error) { events.add("createfail " + error); }
    });
  }

  @Test
  public void loadShowClickHideDismiss() throws Exception {
    server.offers.put("4001", new ArrayList<>(List.of(BridgeTestSupport.offer(server, "f1"))));
    listen();
    AdBridge.loadFlowIcon("4001");
    AdServerStandIn.waitFor(() -> events.contains("load 4001"));

    Activity game = Robolectric.buildActivity(Activity.class).setup().get();
    UnityPlayer.currentActivity = game;
    AdBridge.showFlowIcon("4001", true);
    AdServerStandIn.waitFor(() -> events.contains("show 4001") && server.pings.contains("/imp/f1"));
    Flow flow = (Flow) FlowManager.getFlows().get("4001");
    View layout = Flow.getLayout(flow);
    assertTrue(layout.isAttachedToWindow());

    // The icon view of the template: a tap opens the offer.
    ViewGroup template = (ViewGroup) ((ViewGroup) layout).getChildAt(0);
    template.getChildAt(1).performClick();
    assertTrue(events.contains("click 4001"));
    // A second tap right after the first is filtered.
    ShadowSystemClock.advanceBy(Duration.ofMillis(100));
    template.getChildAt(1).performClick();
    assertEquals(1, events.stream().filter("click 4001"::equals).count());
    Intent jump = shadowOf((Application) game.getApplicationContext()).getNextStartedActivity();
    assertEquals(server.base() + "/click/f1", jump.getDataString());

    AdBridge.hideFlowIcon("4001");
    assertEquals(View.GONE, layout.getVisibility());
    assertTrue(events.contains("hide 4001"));
    AdBridge.dismissFlowIcon("4001");
    assertTrue(events.contains("dismiss 4001"));
    assertTrue(FlowManager.getFlows().isEmpty());
    assertTrue(!layout.isAttachedToWindow());
  }

  @Test
  public void busyLoadLeavesTheRunningLoadAlone() throws Exception {
    server.offers.put("4001", new ArrayList<>(List.of(BridgeTestSupport.offer(server, "f2"))));
    listen();
    AdBridge.loadFlowIcon("4001");
    AdBridge.loadFlowIcon("4001");
    AdBridge.loadFlowIcon("4001");
    AdServerStandIn.waitFor(() -> events.contains("load 4001"));
    assertEquals(2, events.stream().filter(event -> event.startsWith("fail ")).count());
    assertEquals(1, server.adRequests.size());
  }
}
