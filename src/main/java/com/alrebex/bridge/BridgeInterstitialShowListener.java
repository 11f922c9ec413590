/*
 * Interstitial show-time events. Only the show failure carries an error message.
 */
package com.alrebex.bridge;

public interface BridgeInterstitialShowListener {
  void onAdClose(String placementId);

  void onAdShowFailure(String placementId, String error);

  void onAdClick(String placementId);

  void onAdShow(String placementId);
}
