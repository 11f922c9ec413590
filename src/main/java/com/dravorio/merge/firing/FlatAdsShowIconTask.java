package com.dravorio.merge.firing;

import app.ads.AnalyticsBridge;

class FlatAdsShowIconTask implements Runnable {
    final UnityPlayerActivity unityActivity;
    final String placementId;
    final int width;
    final int height;
    final int left;
    final int top;

    FlatAdsShowIconTask(UnityPlayerActivity activity, String placementId, int width, int height, int left, int top) {
        unityActivity = activity;
        this.placementId = placementId;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().flatAdsShowIconAd(placementId, width, height, left, top);
    }
}
