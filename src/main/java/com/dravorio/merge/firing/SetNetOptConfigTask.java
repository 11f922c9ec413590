package com.dravorio.merge.firing;

import app.ads.AnalyticsBridge;

class SetNetOptConfigTask implements Runnable {
    final UnityPlayerActivity unityActivity;
    final String config;
    final String uid;

    SetNetOptConfigTask(UnityPlayerActivity activity, String config, String uid) {
        unityActivity = activity;
        this.config = config;
        this.uid = uid;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().setNetOptConfig(config, uid);
    }
}
