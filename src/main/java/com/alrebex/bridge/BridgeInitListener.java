package com.alrebex.bridge;

/**
 * SDK initialisation outcome; failure carries the error message.
 */
public interface BridgeInitListener {
  void onInitSuccess();

  void onInitFailure(String message);
}
