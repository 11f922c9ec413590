package com.dravorio.merge.firing;

import app.ads.AnalyticsBridge;

class ShowBannerAdTask implements Runnable {
    final UnityPlayerActivity unityActivity;

    ShowBannerAdTask(UnityPlayerActivity activity) {
        unityActivity = activity;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().showBanner();
    }
}
