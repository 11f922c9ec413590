/*
 * Full-screen activity that shows an already loaded splash ad for the placement id passed in its
 * launch intent. onCreate shows the app icon and name, then looks up the registered splash
 * listener and the loaded ad in AdBridge. It attaches the bridge callback and adds the ad's view
 * to the container. Each failure path (empty id, no stored ad, or no view) reports a show failure
 * to the listener and finishes the activity; after a successful start, BridgeSplashAdCallback
 * decides when to close.
 */
package com.alrebex.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ads.AdInfo;

import app.util4.AppInfoUtil;
import app.util4.Logger2;

import com.alrebex.PlayerError;
import com.alrebex.open.R;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import splash.SplashAd;
import splash.SplashEventListener;

public final class RXSplashBridgeActivity
    extends Activity {
  public RXSplashBridgeActivity() {}

  /**
   * Static accessor the callback uses to read the current listener on each event.
   */
  public static final AdEventListener accessSplashListener(RXSplashBridgeActivity activity) {
    return activity.splashListener;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.roulax_activity_bridge_splash);
    ((ImageView) findViewById(R.id.rx_bridge_splash_game_icon)).setImageDrawable(AppInfoUtil.getAppIcon(this));
    ((TextView) findViewById(R.id.rx_bridge_splash_game_name)).setText(AppInfoUtil.getAppName(this));
    // Set by AdBridge.startSplashActivity.
    String unit_id = getIntent().getStringExtra("unit_id");
    // Looked up before the id check, so the empty-id branch can report to it.
    splashListener = AdBridge.getSplashListener(unit_id);
    if (TextUtils.isEmpty(unit_id)) {
      Logger2.debug$default(Logger2.INSTANCE, "Bridge Splash unit_id isEmpty", null, 2, null);
      final FlowIconListener listener = splashListener;
      if (listener != null) {
        listener.onShowFailed(new AdInfo("unknown").toString(), PlayerError.Companion.unknownError().getMsg());
      }
      finish();
      return;
    }
    Intrinsics.checkNotNull(unit_id);
    final SplashAd ad = AdBridge.getSplashAd(unit_id);
    if (ad == null) {
      Logger2.debug$default(Logger2.INSTANCE, "Bridge RXSplashAd is null", null, 2, null);
      final FlowIconListener listener = splashListener;
      if (listener != null) {
        listener.onShowFailed(new AdInfo(unit_id).toString(), "Bridge RXSplashAd is null");
      }
      finish();
      return;
    }
    // Attached before the view is added, so show, click and dismiss events are routed through
    // BridgeSplashAdCallback.
    ad.setEventListener(adListener);
    // Stays null unless a view was added; the check below uses it as the "view shown" flag.
    Unit result = null;
    final View view = ad.getView(this);
    if (view != null) {
      ((FrameLayout) findViewById(R.id.rx_bridge_splash_container)).addView(view);
      result = Unit.INSTANCE;
    }
    if (result == null) {
      Logger2.debug$default(Logger2.INSTANCE, "Bridge Splash view isEmpty", null, 2, null);
      final FlowIconListener listener = splashListener;
      if (listener != null) {
        listener.onShowFailed(new AdInfo(unit_id).toString(), "Bridge Splash view is null");
      }
      finish();
    }
  }

  @NonNull
  private final SplashEventListener adListener = new BridgeSplashAdCallback(this);
  @Nullable
  private AdEventListener splashListener;

}
