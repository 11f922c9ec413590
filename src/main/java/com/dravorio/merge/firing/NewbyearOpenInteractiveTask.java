/*
 * Runnable that, when run, asks the shared AnalyticsBridge to open the Newbyear interactive unit
 * for the stored placement id.
 */
package com.dravorio.merge.firing;

import app.ads.AnalyticsBridge;

class NewbyearOpenInteractiveTask implements Runnable {
    final UnityPlayerActivity unityActivity;
    final String placementId;

    NewbyearOpenInteractiveTask(UnityPlayerActivity activity, String placementId) {
        unityActivity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().newbyearOpenInteractive(placementId);
    }
}
