package com.dravorio.merge.firing;

import app.ads.AnalyticsBridge;

class OkSpinShowIconTask implements Runnable {
    final UnityPlayerActivity unityActivity;
    final String placementId;
    final int width;
    final int height;
    final int left;
    final int top;

    OkSpinShowIconTask(UnityPlayerActivity activity, String placementId, int width, int height, int left, int top) {
        unityActivity = activity;
        this.placementId = placementId;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().okSpinShowIconAd(placementId, width, height, left, top);
    }
}
