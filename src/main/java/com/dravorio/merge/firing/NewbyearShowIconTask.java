package com.dravorio.merge.firing;

import app.ads.AnalyticsBridge;

class NewbyearShowIconTask implements Runnable {
    final UnityPlayerActivity unityActivity;
    final String placementId;
    final int width;
    final int height;
    final int left;
    final int top;

    NewbyearShowIconTask(UnityPlayerActivity activity, String placementId, int width, int height, int left, int top) {
        unityActivity = activity;
        this.placementId = placementId;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().newbyearShowIconAd(unityActivity, placementId, width, height, left, top);
    }
}
