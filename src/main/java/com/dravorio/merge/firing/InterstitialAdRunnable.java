/*
 * Wraps one request to the AnalyticsBridge singleton to show an interstitial ad, so it can run as
 * a Runnable. The placement is fixed when the object is built.
 */
package com.dravorio.merge.firing;

import app.ads.AnalyticsBridge;

class InterstitialAdRunnable implements Runnable {

    final UnityPlayerActivity activity;
    final String adPlacement;

    InterstitialAdRunnable(final UnityPlayerActivity activity, final String placement) {
        this.activity = activity;
        this.adPlacement = placement;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().showInterstitialAd(adPlacement);
    }

}
