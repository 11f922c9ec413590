/*
 * Receives a native icon load result. Success stores the icon under the requested placement id,
 * where AdBridge's click and resource calls read it, and then tells the optional listener. Failure
 * only notifies and leaves any icon loaded earlier in place.
 */
package com.alrebex.bridge;

import android.util.Log;

import androidx.annotation.NonNull;

import com.alrebex.PlayerError;

import ads.AdInfo;
import ads.AdLoader;

import nativeicon.NativeIconAd;

class BridgeNativeIconLoadCallback implements AdLoader.NativeIconLoadCallback {
  final String placementId;
  final BridgeNativeIconListener listener;

  BridgeNativeIconLoadCallback(String placementId, BridgeNativeIconListener listener) {
    this.placementId = placementId;
    this.listener = listener;
  }

  @Override
  public void onLoadSuccess(@NonNull AdInfo adInfo, @NonNull NativeIconAd ad) {
    Log.i("RXSDKBridge", "RXSDK native icon on load success");
    AdBridge.nativeIcons.put(this.placementId, ad);
    if (this.listener != null) {
      this.listener.onLoadSuccess(adInfo.getAdUnitId());
    }
  }

  @Override
  public void onLoadFailure(@NonNull AdInfo adInfo, @NonNull PlayerError error) {
    Log.i("RXSDKBridge", "RXSDK native icon on load fail, error: " + error);
    if (this.listener != null) {
      this.listener.onLoadFailure(adInfo.getAdUnitId(), error.getMsg());
    }
  }
}
