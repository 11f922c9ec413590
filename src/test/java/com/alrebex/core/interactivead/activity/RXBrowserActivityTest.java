package com.alrebex.core.interactivead.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.alrebex.SdkManager;
import com.alrebex.adlibrary.web.webview.RBaseWebView;
import com.alrebex.open.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ad.listener.AdEventListener;
import app.bridge.JavascriptBridge;
import click.ClickTarget;
import jump.OfferJumper;
import store.UnitStore;

// An offer opened with open_type 1 starts RXBrowserActivity, which loads the page in an
// RBaseWebView with the JS bridge; page events and JS calls reach the offer's listener, and
// closing the page releases it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RXBrowserActivityTest {
  private final List<String> events = new CopyOnWriteArrayList<>();

  @Test
  public void opensPageWithJsBridge() {
    UnitStore.units.put("u-1", new AdEventListener() {
      @Override public void onRewarded() { events.add("rewarded"); }
      @Override public void onAdClosed() { events.add("closed"); }
      @Override public void onProgress(int progress) { events.add("progress " + progress); }
      @Override public void onH5PageLoadStart() { events.add("start"); }
      @Override public void onH5PageLoadSuccess() { events.add("loaded"); }
      @Override public void onH5PageLoadFailed(String error) { events.add("failed"); }
      @Override public void onInteractiveShowSuccess() { }
      @Override public void onInteractiveShowFailed(String error) { }
      @Override public void onClickInteractive() { }
      @Override public void onAdSelectShowSuccess(int progress) { }
      @Override public void onAdShown(String unitId, String offerId, String uniqueId, int adType) { }
      @Override public void onAdSelected(String unitId, String offerId, String uniqueId, int adType) { }
    });
    Application app = RuntimeEnvironment.getApplication();
    SdkManager.getInstance().init(app);
    String url = "http://127.0.0.1:1/h5/game.html?game_id=42";
    assertNull(OfferJumper.open(app, "7001", new ClickTarget() {
      @Override public String getOfferId() { return "o1"; }
      @Override public int getOpenType() { return 1; }
      @Override public String getPackageName() { return ""; }
      @Override public String getClickUrl() { return url; }
      @Override public String getUniqueId() { return "u-1"; }
      @Override public boolean isEnabled() { return true; }
    }));
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertEquals(RXBrowserActivity.class.getName(), intent.getComponent().getClassName());

    ActivityController<RXBrowserActivity> controller =
            Robolectric.buildActivity(RXBrowserActivity.class, intent).setup();
    RXBrowserActivity activity = controller.get();
    RelativeLayout container = activity.findViewById(R.id.roulax_webview_container);
    RBaseWebView webView = (RBaseWebView) container.getChildAt(0);
    WebView page = webView.getWebView();
    ShadowWebView shadowPage = shadowOf(page);
    assertEquals(url, shadowPage.getLastLoadedUrl());

    shadowPage.getWebViewClient().onPageStarted(page, url, null);
    shadowPage.getWebChromeClient().onProgressChanged(page, 100);
    shadowPage.getWebViewClient().onPageFinished(page, url);
    assertEquals(View.VISIBLE, activity.findViewById(R.id.roulax_webview_back).getVisibility());
    assertEquals("42", RBaseWebView.getGameId(webView));

    JavascriptBridge bridge = (JavascriptBridge) shadowPage.getJavascriptInterface("_radsdk_inner_bridge_kit");
    bridge.onRewarded();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("start", "loaded", "rewarded"), events);

    controller.pause().stop().destroy();
    assertTrue(events.contains("closed"));
    assertFalse(UnitStore.units.containsKey("u-1"));
  }
}
