package com.alrebex.bridge;

import annotations.NonNull2;
import annotations.Nullable2;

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

import core.types.Intrinsics;

import splash.SplashAd;
import splash.SplashEventListener;

@kotlin.Metadata(bv = {}, d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\u000e\u0010\u000fJ\u0012\u0010\u0005\u001a\u00020\u00042\b\u0010\u0003\u001a\u0004\u0018\u00010\u0002H\u0014R\u0018\u0010\t\u001a\u0004\u0018\u00010\u00068\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\u0007\u0010\bR\u0014\u0010\r\u001a\u00020\n8\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u000b\u0010\f\u00a8\u0006\u0010", d2 = {"Lcom/alrebex/bridge/RXSplashBridgeActivity;", "Landroid/app/Activity;", "Landroid/os/Bundle;", "savedInstanceState", "", "onCreate", "Lcom/alrebex/bridge/RXBridgeSplashListener;", "b", "Lcom/alrebex/bridge/RXBridgeSplashListener;", "mRXSplashListener", "Lcom/alrebex/out/splash/RXSplashEventListener;", "c", "Lcom/alrebex/out/splash/RXSplashEventListener;", "eventListener", "<init>", "()V", "rad_library_core_release"}, k = 1, mv = {1, 6, 0})
public final class RXSplashBridgeActivity
    extends Activity {
  public RXSplashBridgeActivity() {}

  public static final AdEventListener accessSplashListener(RXSplashBridgeActivity activity) {
    return activity.splashListener;
  }

  @Override
  protected void onCreate(@Nullable2 Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.roulax_activity_bridge_splash);
    ((ImageView) findViewById(R.id.rx_bridge_splash_game_icon)).setImageDrawable(AppInfoUtil.getAppIcon(this));
    ((TextView) findViewById(R.id.rx_bridge_splash_game_name)).setText(AppInfoUtil.getAppName(this));
    String unit_id = getIntent().getStringExtra("unit_id");
    splashListener = AdBridge.getSplashListener(unit_id);
    if (TextUtils.isEmpty(unit_id)) {
      Logger2.debug(Logger2.INSTANCE, "Bridge Splash unit_id isEmpty", null, 2, null);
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
      Logger2.debug(Logger2.INSTANCE, "Bridge RXSplashAd is null", null, 2, null);
      final FlowIconListener listener = splashListener;
      if (listener != null) {
        listener.onShowFailed(new AdInfo(unit_id).toString(), "Bridge RXSplashAd is null");
      }
      finish();
      return;
    }
    ad.setEventListener(adListener);
    Unit result = null;
    final View view = ad.getSplashView(this);
    if (view != null) {
      ((FrameLayout) findViewById(R.id.rx_bridge_splash_container)).addView(view);
      result = Unit.INSTANCE;
    }
    if (result == null) {
      Logger2.debug(Logger2.INSTANCE, "Bridge Splash view isEmpty", null, 2, null);
      final FlowIconListener listener = splashListener;
      if (listener != null) {
        listener.onShowFailed(new AdInfo(unit_id).toString(), "Bridge Splash view is null");
      }
      finish();
    }
  }

  @NonNull2
  private final SplashEventListener adListener = new BridgeSplashAdCallback(this);
  @Nullable2
  private AdEventListener splashListener;

}
