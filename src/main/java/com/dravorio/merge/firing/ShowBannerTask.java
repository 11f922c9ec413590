package com.dravorio.merge.firing;

import app.ads.AnalyticsBridge;

class ShowBannerTask implements Runnable {
    final UnityPlayerActivity unityActivity;

    ShowBannerTask(UnityPlayerActivity activity) {
        unityActivity = activity;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().showBanner();
    }
}
