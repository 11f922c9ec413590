/*
 * Runnable that, when run, asks the shared AnalyticsBridge to hide the Newbyear interactive unit
 * for the stored placement id.
 */
package com.dravorio.merge.firing;

import app.ads.AnalyticsBridge;

class NewbyearHideInteractiveTask implements Runnable {
    final UnityPlayerActivity unityActivity;
    final String placementId;

    NewbyearHideInteractiveTask(UnityPlayerActivity activity, String placementId) {
        unityActivity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().newbyearHideInteractive(placementId);
    }
}
