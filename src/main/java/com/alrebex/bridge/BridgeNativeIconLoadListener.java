/*
 * Load outcome for a native icon, with an error message on failure.
 */
package com.alrebex.bridge;

public interface BridgeNativeIconLoadListener {

  void onLoadSuccess(String placementId);

  void onLoadFailure(String placementId, String error);
}
