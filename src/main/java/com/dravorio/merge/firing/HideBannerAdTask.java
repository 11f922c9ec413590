/*
 * Runnable that asks the shared AnalyticsBridge to hide the banner ad; the stored activity is not
 * passed on.
 */
package com.dravorio.merge.firing;

import app.ads.AnalyticsBridge;

class HideBannerAdTask implements Runnable {
    final UnityPlayerActivity unityActivity;

    HideBannerAdTask(UnityPlayerActivity activity) {
        unityActivity = activity;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().hideBannerAd();
    }
}
