/*
 * Passes AdManager banner callbacks on to the facade's bannerAdListener. It reads that field on
 * every event, so a listener set or replaced after registration still receives calls, and each
 * event is dropped while the field is null.
 */
package com.appsflyer.independent;

import callback.AdCallback;

class BannerAdForwarder implements AdCallback {

    /**
     * The facade whose bannerAdListener is looked up on each callback instead of being copied when
     * this object is built.
     */
    final AppsFlyerLib appsFlyer;

    BannerAdForwarder(AppsFlyerLib appsFlyer) {
        this.appsFlyer = appsFlyer;
    }

    @Override
    public void onAdClicked(String channel) {
        if (null != appsFlyer.bannerAdListener) {
            appsFlyer.bannerAdListener.onAdClicked(channel);
        }
    }

    @Override
    public void onAdClosed(String channel) {
        if (null != appsFlyer.bannerAdListener) {
            appsFlyer.bannerAdListener.onAdClosed(channel);
        }
    }

    @Override
    public void onAdLoadFailed(String channel) {
        if (null != appsFlyer.bannerAdListener) {
            appsFlyer.bannerAdListener.onAdLoadFailed(channel);
        }
    }

    @Override
    public void onAdLoaded(String channel) {
        if (null != appsFlyer.bannerAdListener) {
            appsFlyer.bannerAdListener.onAdLoaded(channel);
        }
    }

    @Override
    public void onAdRewarded(String channel) {
        if (null != appsFlyer.bannerAdListener) {
            appsFlyer.bannerAdListener.onAdRewarded(channel);
        }
    }

    @Override
    public void onAdShow(String channel) {
        if (null != appsFlyer.bannerAdListener) {
            appsFlyer.bannerAdListener.onAdShow(channel);
        }
    }

}
