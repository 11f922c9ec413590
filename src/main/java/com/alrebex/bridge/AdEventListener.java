/*
 * One listener type combining splash load callbacks with flow icon callbacks.
 */
package com.alrebex.bridge;

public interface AdEventListener extends SplashListener, FlowIconListener {
}
