/*
 * Load outcome for a reward video, with an error message on failure.
 */
package com.alrebex.bridge;

public interface BridgeRewardLoadListener {
  void onLoadSuccess(String placementId);

  void onLoadFailure(String placementId, String error);
}
