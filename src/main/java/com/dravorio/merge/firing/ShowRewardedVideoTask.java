/*
 * Runnable that, when run, asks the shared AnalyticsBridge to show a rewarded video for the stored
 * placement id.
 */
package com.dravorio.merge.firing;

import app.ads.AnalyticsBridge;

class ShowRewardedVideoTask implements Runnable {
    final UnityPlayerActivity unityActivity;
    final String placementId;

    ShowRewardedVideoTask(UnityPlayerActivity activity, String placementId) {
        unityActivity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().showRewardedVideo(placementId);
    }
}
