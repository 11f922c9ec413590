/*
 * Runnable that captures a placement id, a position, a size and a visibility flag at construction,
 * then on run passes them unchanged to the shared AnalyticsBridge to show an AdFly icon ad.
 */
package com.dravorio.merge.firing;

import app.ads.AnalyticsBridge;

class AdFlyShowIconTask implements Runnable {
    final UnityPlayerActivity unityActivity;
    final String placementId;
    /**
     * x, y, width and height go to the bridge exactly as given; no unit conversion or range check
     * happens here.
     */
    final int x;
    final int y;
    final int width;
    final int height;
    final boolean visible;

    AdFlyShowIconTask(UnityPlayerActivity activity, String placementId, int x, int y, int width, int height, boolean visible) {
        unityActivity = activity;
        this.placementId = placementId;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.visible = visible;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().adFlyShowIconAd(placementId, x, y, width, height, visible);
    }
}
