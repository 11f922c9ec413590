package com.appsflyer.independent;

import callback.AdCallback;
import ads.mediation.AdPromptLimiter;

/**
 * Passes AdManager rewarded-video callbacks on to the facade's videoAdListener, and drops each
 * event while that field is null. It reads the field on every call, so setVideoAdListener takes
 * effect even after registration.
 */
class VideoAdForwarder implements AdCallback {

    final AppsFlyerLib appsFlyer;

    VideoAdForwarder(AppsFlyerLib appsFlyer) {
        this.appsFlyer = appsFlyer;
    }

    @Override
    public void onAdClicked(String channel) {
        if (null != appsFlyer.videoAdListener) {
            appsFlyer.videoAdListener.onAdClicked(channel);
        }
    }

    @Override
    public void onAdClosed(String channel) {
        if (null != appsFlyer.videoAdListener) {
            appsFlyer.videoAdListener.onAdClosed(channel);
        }
    }

    @Override
    public void onAdLoadFailed(String channel) {
        if (null != appsFlyer.videoAdListener) {
            appsFlyer.videoAdListener.onAdLoadFailed(channel);
        }
    }

    @Override
    public void onAdLoaded(String channel) {
        if (null != appsFlyer.videoAdListener) {
            appsFlyer.videoAdListener.onAdLoaded(channel);
        }
    }

    @Override
    public void onAdRewarded(String channel) {
        if (null != appsFlyer.videoAdListener) {
            appsFlyer.videoAdListener.onAdRewarded(channel);
        }
    }

    /**
     * The impression is recorded with AdPromptLimiter before the null check, so shows are counted
     * even when no video listener is set.
     */
    @Override
    public void onAdShow(String channel) {
        AdPromptLimiter.getInstance().recordImpression();
        if (null != appsFlyer.videoAdListener) {
            appsFlyer.videoAdListener.onAdShow(channel);
        }
    }

}
