/*
 * Runnable that, when run, asks the shared AnalyticsBridge to hide the FlatAds icon ad for the
 * stored placement id.
 */
package com.dravorio.merge.firing;

import app.ads.AnalyticsBridge;

class FlatAdsHideIconTask implements Runnable {
    final UnityPlayerActivity unityActivity;
    final String placementId;

    FlatAdsHideIconTask(UnityPlayerActivity activity, String placementId) {
        unityActivity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().flatAdsHideIconAd(placementId);
    }
}
