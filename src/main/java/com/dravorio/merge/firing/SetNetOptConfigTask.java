/*
 * Runnable that forwards a key and its config string, in that order, to the shared
 * AnalyticsBridge's setNetOptConfig; neither value is checked here.
 */
package com.dravorio.merge.firing;

import app.ads.AnalyticsBridge;

class SetNetOptConfigTask implements Runnable {
    final UnityPlayerActivity unityActivity;
    final String key;
    final String config;

    SetNetOptConfigTask(UnityPlayerActivity activity, String key, String config) {
        unityActivity = activity;
        this.key = key;
        this.config = config;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().setNetOptConfig(key, config);
    }
}
