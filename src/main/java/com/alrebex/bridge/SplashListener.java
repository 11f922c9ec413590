/*
 * Splash load outcomes: success, timeout, or failure with a message, by placement id.
 */
package com.alrebex.bridge;

public interface SplashListener {
   void onLoadSuccess(String placementId);

   void onLoadTimeout(String placementId);

   void onLoadFailed(String placementId, String errorMsg);
}
