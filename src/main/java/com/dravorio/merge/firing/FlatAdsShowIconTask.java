/*
 * Runnable that carries a placement id plus a position and a size, and on run asks the shared
 * AnalyticsBridge to show the FlatAds icon ad there. Unlike the AdFly variant, it has no
 * visibility flag.
 */
package com.dravorio.merge.firing;

import app.ads.AnalyticsBridge;

class FlatAdsShowIconTask implements Runnable {
    final UnityPlayerActivity unityActivity;
    final String placementId;
    final int x;
    final int y;
    final int width;
    final int height;

    FlatAdsShowIconTask(UnityPlayerActivity activity, String placementId, int x, int y, int width, int height) {
        unityActivity = activity;
        this.placementId = placementId;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().flatAdsShowIconAd(placementId, x, y, width, height);
    }
}
