package com.dravorio.merge.firing;

import app.ads.AnalyticsBridge;

class AdFlyShowIconTask implements Runnable {
    final UnityPlayerActivity unityActivity;
    final String placementId;
    final int width;
    final int height;
    final int left;
    final int top;
    final boolean visible;

    AdFlyShowIconTask(UnityPlayerActivity activity, String placementId, int width, int height, int left, int top, boolean visible) {
        unityActivity = activity;
        this.placementId = placementId;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
        this.visible = visible;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().adFlyShowIconAd(placementId, width, height, left, top, visible);
    }
}
