/*
 * Flow icon display and interaction callbacks, each keyed by placement id. The two failure
 * callbacks also carry an error message.
 */
package com.alrebex.bridge;

public interface BridgeFlowIconEventListener {

  void onFlowIconShow(String placementId);

  void onFlowIconHide(String placementId);

  void onFlowIconClick(String placementId);

  void onFlowIconClose(String placementId);

  void onFlowIconShowFailure(String placementId, String error);

  void onFlowIconDismiss(String placementId);

  void onFlowIconClickFailure(String placementId, String error);
}
