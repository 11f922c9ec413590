/*
 * Runnable that, when run, asks the shared AnalyticsBridge to load the OkSpin icon ad for the
 * stored placement id.
 */
package com.dravorio.merge.firing;

import app.ads.AnalyticsBridge;

class OkSpinLoadIconTask implements Runnable {
    final UnityPlayerActivity unityActivity;
    final String placementId;

    OkSpinLoadIconTask(UnityPlayerActivity activity, String placementId) {
        unityActivity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().okSpinLoadIconAd(placementId);
    }
}
