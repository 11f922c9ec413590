/*
 * Runnable that carries a placement id plus a position and a size for a Newbyear icon ad and
 * forwards them on run. Unlike the other icon tasks here, it also passes the activity to the
 * bridge.
 */
package com.dravorio.merge.firing;

import app.ads.AnalyticsBridge;

class NewbyearShowIconTask implements Runnable {
    final UnityPlayerActivity unityActivity;
    final String placementId;
    final int x;
    final int y;
    final int width;
    final int height;

    NewbyearShowIconTask(UnityPlayerActivity activity, String placementId, int x, int y, int width, int height) {
        unityActivity = activity;
        this.placementId = placementId;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().newbyearShowIconAd(unityActivity, placementId, x, y, width, height);
    }
}
