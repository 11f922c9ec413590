package com.alrebex.bridge;

/**
 * Interstitial load outcome callbacks keyed by placement id.
 */
public interface BridgeInterstitialLoadListener {
  void onLoadSuccess(String placementId);

  void onLoadFailure(String placementId, String error);
}
