/*
 * Wraps one query to the AnalyticsBridge singleton about whether a rewarded video exists for the
 * placement fixed at construction. run ignores any value the query returns.
 */
package com.dravorio.merge.firing;

import app.ads.AnalyticsBridge;

class RewardedVideoCheckRunnable implements Runnable {

    final UnityPlayerActivity activity;
    final String adPlacement;

    RewardedVideoCheckRunnable(final UnityPlayerActivity activity, final String placement) {
        this.activity = activity;
        this.adPlacement = placement;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().hasRewardedVideo(adPlacement);
    }
}
