/*
 * Generic load outcome used by banners, with an error message on failure.
 */
package com.alrebex.bridge;

public interface BridgeLoadListener {
  void onLoadSuccess(String placementId);

  void onLoadFailure(String placementId, String error);
}
