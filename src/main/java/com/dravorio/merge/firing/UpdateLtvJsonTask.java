/*
 * Runnable that forwards a config string unchanged to the shared AnalyticsBridge through
 * onUpdateLtv24HJson when run; it is not parsed here.
 */
package com.dravorio.merge.firing;

import app.ads.AnalyticsBridge;

class UpdateLtvJsonTask implements Runnable {
    final UnityPlayerActivity unityActivity;
    final String config;

    UpdateLtvJsonTask(UnityPlayerActivity activity, String config) {
        unityActivity = activity;
        this.config = config;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().onUpdateLtv24HJson(config);
    }
}
