/*
 * Runnable that forwards a config string unchanged to the shared AnalyticsBridge through
 * setAdsNewConfig; nothing is parsed or validated here.
 */
package com.dravorio.merge.firing;

import app.ads.AnalyticsBridge;

class SetAdsNewConfigTask implements Runnable {
    final UnityPlayerActivity unityActivity;
    final String config;

    SetAdsNewConfigTask(UnityPlayerActivity activity, String config) {
        unityActivity = activity;
        this.config = config;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().setAdsNewConfig(config);
    }
}
