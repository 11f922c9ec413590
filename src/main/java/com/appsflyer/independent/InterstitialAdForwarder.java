/*
 * Passes AdManager interstitial callbacks on to the facade's interstitialAdListener. It reads that
 * field each time an event arrives, so a listener set after init(Activity, ViewGroup) still
 * receives events, and each callback does nothing while the field is null. All six AdCallback
 * events are passed on unchanged, including onAdRewarded.
 */
package com.appsflyer.independent;

import callback.AdCallback;

class InterstitialAdForwarder implements AdCallback {

    /**
     * The facade whose interstitialAdListener field is read on every callback instead of being
     * captured once.
     */
    final AppsFlyerLib appsFlyer;

    InterstitialAdForwarder(AppsFlyerLib appsFlyer) {
        this.appsFlyer = appsFlyer;
    }

    @Override
    public void onAdClicked(String channel) {
        if (null != appsFlyer.interstitialAdListener) {
            appsFlyer.interstitialAdListener.onAdClicked(channel);
        }
    }

    @Override
    public void onAdClosed(String channel) {
        if (null != appsFlyer.interstitialAdListener) {
            appsFlyer.interstitialAdListener.onAdClosed(channel);
        }
    }

    @Override
    public void onAdLoadFailed(String channel) {
        if (null != appsFlyer.interstitialAdListener) {
            appsFlyer.interstitialAdListener.onAdLoadFailed(channel);
        }
    }

    @Override
    public void onAdLoaded(String channel) {
        if (null != appsFlyer.interstitialAdListener) {
            appsFlyer.interstitialAdListener.onAdLoaded(channel);
        }
    }

    @Override
    public void onAdRewarded(String channel) {
        if (null != appsFlyer.interstitialAdListener) {
            appsFlyer.interstitialAdListener.onAdRewarded(channel);
        }
    }

    @Override
    public void onAdShow(String channel) {
        if (null != appsFlyer.interstitialAdListener) {
            appsFlyer.interstitialAdListener.onAdShow(channel);
        }
    }

}
