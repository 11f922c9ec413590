/*
 * Runnable that forwards a config string unchanged to the shared AnalyticsBridge as the SDK
 * configuration when run.
 */
package com.dravorio.merge.firing;

import app.ads.AnalyticsBridge;

class SetSdkConfigTask implements Runnable {
    final UnityPlayerActivity unityActivity;
    final String config;

    SetSdkConfigTask(UnityPlayerActivity activity, String config) {
        unityActivity = activity;
        this.config = config;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().setSdkConfig(config);
    }
}
