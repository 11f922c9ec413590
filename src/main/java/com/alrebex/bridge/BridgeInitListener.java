package com.alrebex.bridge;

/**
 * SDK initialisation outcome; failure carries no message.
 */
public interface BridgeInitListener {
  void onInitSuccess(String message);

  void onInitFailure();
}
