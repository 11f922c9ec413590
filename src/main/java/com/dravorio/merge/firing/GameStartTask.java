package com.dravorio.merge.firing;

import app.ads.AnalyticsBridge;

class GameStartTask implements Runnable {
    final UnityPlayerActivity unityActivity;
    final String config;

    GameStartTask(UnityPlayerActivity activity, String config) {
        unityActivity = activity;
        this.config = config;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().logElapsedTime(config);
    }
}
