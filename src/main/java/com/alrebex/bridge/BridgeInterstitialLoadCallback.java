/*
 * Receives an interstitial load result. On success it stores the ad in AdBridge's interstitial map
 * under the requested placement id, where the show and ready calls look it up, and then reports to
 * the optional bridge listener. The ids reported to the listener come from the ad info, not from
 * the stored key.
 */
package com.alrebex.bridge;

import android.util.Log;

import androidx.annotation.NonNull;

import com.alrebex.PlayerError;

import ads.AdInfo;
import ads.AdLoader;

import interstitial.InterstitialAd;

class BridgeInterstitialLoadCallback implements AdLoader.LoadCallback {
  final String placementId;
  final BridgeInterstitialListener listener;

  BridgeInterstitialLoadCallback(String placementId, BridgeInterstitialListener listener) {
    this.placementId = placementId;
    this.listener = listener;
  }

  @Override
  public void onLoadSuccess(@NonNull AdInfo adInfo, @NonNull InterstitialAd ad) {
    Log.i("RXSDKBridge", "RXSDK interstitial load success");
    AdBridge.interstitials.put(placementId, ad);
    if (this.listener != null) {
      this.listener.onLoadSuccess(adInfo.getAdUnitId());
    }
  }

  @Override
  public void onLoadFailure(@NonNull AdInfo adInfo, @NonNull PlayerError error) {
    // Failure stores nothing and leaves any ad loaded earlier for this placement in place.
    Log.i("RXSDKBridge", "RXSDK interstitial load fail, error " + error);
    if (this.listener != null) {
      this.listener.onLoadFailure(adInfo.getAdUnitId(), error.getMsg());
    }
  }
}
