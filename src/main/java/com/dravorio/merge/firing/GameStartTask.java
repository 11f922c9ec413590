package com.dravorio.merge.firing;

import app.ads.AnalyticsBridge;

class GameStartTask implements Runnable {
    final UnityPlayerActivity unityActivity;
    final String tag;

    GameStartTask(UnityPlayerActivity activity, String tag) {
        unityActivity = activity;
        this.tag = tag;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().logElapsedTime(tag);
    }
}
