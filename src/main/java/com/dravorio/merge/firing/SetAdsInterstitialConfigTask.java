/*
 * Runnable that forwards a config string unchanged to the shared AnalyticsBridge as the
 * interstitial ad configuration; nothing is parsed or validated here.
 */
package com.dravorio.merge.firing;

import app.ads.AnalyticsBridge;

class SetAdsInterstitialConfigTask implements Runnable {
    final UnityPlayerActivity unityActivity;
    final String config;

    SetAdsInterstitialConfigTask(UnityPlayerActivity activity, String config) {
        unityActivity = activity;
        this.config = config;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().setAdsInterstitialConfig(config);
    }
}
