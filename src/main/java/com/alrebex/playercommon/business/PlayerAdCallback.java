package com.alrebex.playercommon.business;

/**
 * The reporter under the name the interstitial ad uses for it.
 */
public abstract class PlayerAdCallback extends VideoEventReporter {
}
