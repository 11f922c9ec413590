/*
 * Runnable that, when run, asks the shared AnalyticsBridge to hide the Newbyear icon ad for the
 * stored placement id.
 */
package com.dravorio.merge.firing;

import app.ads.AnalyticsBridge;

class NewbyearHideIconTask implements Runnable {
    final UnityPlayerActivity unityActivity;
    final String placementId;

    NewbyearHideIconTask(UnityPlayerActivity activity, String placementId) {
        unityActivity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().newbyearHideIconAd(placementId);
    }
}
