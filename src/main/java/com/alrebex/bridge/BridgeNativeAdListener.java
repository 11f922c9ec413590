/*
 * Native ad events. Only the ready callback has no placement id.
 */
package com.alrebex.bridge;

public interface BridgeNativeAdListener {

  void onAdReady();

  void onAdClose(String placementId);

  void onAdError(String placementId, String error);

  void onAdClick(String placementId);

  void onAdShow(String placementId);
}
