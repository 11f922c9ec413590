/*
 * Load outcome for a native ad, with an error message on failure.
 */
package com.alrebex.bridge;

public interface BridgeNativeLoadListener {

  void onLoadSuccess(String placementId);

  void onLoadFailure(String placementId, String error);
}
