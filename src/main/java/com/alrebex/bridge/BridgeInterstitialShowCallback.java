/*
 * Relays interstitial show-time events to an optional bridge listener, reporting the ad info's
 * unit id. When the ad is shown or fails to show, the ad stored under the requested placement id
 * is removed. After that, the ready check returns false and a new load is needed before the next
 * show.
 */
package com.alrebex.bridge;

import android.util.Log;

import androidx.annotation.NonNull;

import com.alrebex.PlayerError;

import ads.AdInfo;

import interstitial.InterstitialEventListener;

class BridgeInterstitialShowCallback implements InterstitialEventListener {
  final BridgeInterstitialListener listener;
  final String placementId;

  BridgeInterstitialShowCallback(BridgeInterstitialListener listener, String placementId) {
    this.listener = listener;
    this.placementId = placementId;
  }

  @Override
  public void onAdShowFailed(@NonNull AdInfo adInfo, @NonNull PlayerError error) {
    Log.i("RXSDKBridge", "RXSDK interstitial on ad show fail, error " + error);
    if (this.listener != null) {
      this.listener.onAdShowFailure(adInfo.getAdUnitId(), error.getMsg());
    }
    // Removed after the listener is notified, so a failed ad is never offered again.
    AdBridge.interstitials.remove(this.placementId);
  }

  @Override
  public void onAdClicked(@NonNull AdInfo adInfo) {
    Log.i("RXSDKBridge", "RXSDK interstitial on ad click");
    if (this.listener != null) {
      this.listener.onAdClick(adInfo.getAdUnitId());
    }
  }

  @Override
  public void onAdClosed(@NonNull AdInfo adInfo) {
    Log.i("RXSDKBridge", "RXSDK interstitial on ad close");
    if (this.listener != null) {
      this.listener.onAdClose(adInfo.getAdUnitId());
    }
  }

  @Override
  public void onAdShown(@NonNull AdInfo info) {
    Log.i("RXSDKBridge", "RXSDK interstitial on ad show");
    if (this.listener != null) {
      this.listener.onAdShow(info.getAdUnitId());
    }
    // Removed once shown, so the same ad object is not shown twice from the map.
    AdBridge.interstitials.remove(this.placementId);
  }
}
