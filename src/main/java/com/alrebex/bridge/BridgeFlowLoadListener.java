/*
 * Load outcome for a flow icon, with an error message on failure.
 */
package com.alrebex.bridge;

public interface BridgeFlowLoadListener {
  void onLoadSuccess(String placementId);

  void onLoadFailure(String placementId, String error);
}
