/*
 * Passes each banner callback from BannerAdManager on to AdsManager.adListener under the same ad
 * unit id. The field is read on each event, so a listener set after initBanner still receives
 * later events, and while it is null the event is dropped.
 */
package ads.mediation;

import ads.AdListener2;

/**
 * Forwards {@link AdListener2} callbacks from the banner manager
 * to the app-facing {@link callback.AdCallback}.
 */
class ForwardingAdListener implements AdListener2 {

    /**
     * Shared with AdsManager; its adListener can change at any time through setAdListener.
     */
    final AdsManager manager;

    ForwardingAdListener(AdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdClicked(String adUnitId) {
        if (manager.adListener != null) {
            manager.adListener.onAdClicked(adUnitId);
        }
    }

    @Override
    public void onAdClosed(String adUnitId) {
        if (manager.adListener != null) {
            manager.adListener.onAdClosed(adUnitId);
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId) {
        if (manager.adListener != null) {
            manager.adListener.onAdLoadFailed(adUnitId);
        }
    }

    @Override
    public void onAdLoaded(String adUnitId) {
        if (manager.adListener != null) {
            manager.adListener.onAdLoaded(adUnitId);
        }
    }

    @Override
    public void onAdRewarded(String adUnitId) {
        if (manager.adListener != null) {
            manager.adListener.onAdRewarded(adUnitId);
        }
    }

    @Override
    public void onAdShow(String adUnitId) {
        if (manager.adListener != null) {
            manager.adListener.onAdShow(adUnitId);
        }
    }
}
