/*
 * Runnable that forwards a config string unchanged to the shared AnalyticsBridge as the icon ad
 * configuration; nothing is parsed or validated here.
 */
package com.dravorio.merge.firing;

import app.ads.AnalyticsBridge;

class SetAdsIconConfigTask implements Runnable {
    final UnityPlayerActivity unityActivity;
    final String config;

    SetAdsIconConfigTask(UnityPlayerActivity activity, String config) {
        unityActivity = activity;
        this.config = config;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().setAdsIconConfig(config);
    }
}
