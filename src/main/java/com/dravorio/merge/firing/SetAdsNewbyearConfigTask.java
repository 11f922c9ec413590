/*
 * Runnable that forwards a config string unchanged to the shared AnalyticsBridge through
 * setAdsNewbyearConfig; nothing is parsed or validated here.
 */
package com.dravorio.merge.firing;

import app.ads.AnalyticsBridge;

class SetAdsNewbyearConfigTask implements Runnable {
    final UnityPlayerActivity unityActivity;
    final String config;

    SetAdsNewbyearConfigTask(UnityPlayerActivity activity, String config) {
        unityActivity = activity;
        this.config = config;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().setAdsNewbyearConfig(config);
    }
}
