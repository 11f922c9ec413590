/*
 * Joins reward load callbacks and reward playback callbacks into one listener type.
 */
package com.alrebex.bridge;

public interface RewardVideoEventListener extends BridgeRewardLoadListener, RewardVideoListener{
}
