/*
 * Runnable that, when run, asks the shared AnalyticsBridge instance to hide the AdFly icon ad for
 * the placement id captured at construction.
 */
package com.dravorio.merge.firing;

import app.ads.AnalyticsBridge;

class AdFlyHideIconTask implements Runnable {
    final UnityPlayerActivity unityActivity;
    final String placementId;

    AdFlyHideIconTask(UnityPlayerActivity activity, String placementId) {
        unityActivity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().adFlyHideIconAd(placementId);
    }
}
