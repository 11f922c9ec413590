/*
 * Native icon display and click events. The two failure callbacks add an error message.
 */
package com.alrebex.bridge;

public interface BridgeNativeIconEventListener {

  void onIconShow(String placementId);

  void onIconClick(String placementId);

  void onIconShowFailure(String placementId, String error);

  void onIconClickFailure(String placementId, String error);

  void onIconClose(String placementId);
}
