/*
 * Callbacks for an ad's readiness, show, click, close and error. Only the readiness callback
 * carries no placement id.
 */
package com.alrebex.bridge;

public interface BridgeAdListener {
  void onAdReady();

  void onAdClose(String placementId);

  void onAdError(String placementId, String error);

  void onAdClick(String placementId);

  void onAdShow(String placementId);
}
