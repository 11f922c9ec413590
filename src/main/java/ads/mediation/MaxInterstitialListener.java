package ads.mediation;

import ads.AdListener2;

/**
 * Forwards the MAX interstitial events of {@link ads.InterstitialAdManager} to the app-facing
 * interstitial listener; when the interstitial stands in for a rewarded video, its close also
 * grants the reward.
 */
class MaxInterstitialListener implements AdListener2 {

    final AdsManager manager;

    MaxInterstitialListener(AdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdClicked(String placement) {
        if (manager.interstitialListener != null) {
            manager.interstitialListener.onAdClicked(placement);
        }
    }

    @Override
    public void onAdLoadFailed(String placement) {
        if (manager.interstitialListener != null) {
            manager.interstitialListener.onAdLoadFailed(placement);
        }
    }

    @Override
    public void onAdLoaded(String placement) {
        if (manager.interstitialListener != null) {
            manager.interstitialListener.onAdLoaded(placement);
        }
    }

    @Override
    public void onAdRewarded(String placement) {
    }

    @Override
    public void onAdShow(String placement) {
        if (manager.interstitialListener != null) {
            manager.interstitialListener.onAdShow(placement);
        }
        manager.recordShowTime();
    }

    @Override
    public void onAdClosed(String placement) {
        if (manager.rewardPending && manager.rewardedListener != null) {
            manager.rewardedListener.onAdRewarded(placement);
            manager.rewardedListener.onAdClosed(placement);
        }
        if (manager.interstitialListener != null) {
            manager.interstitialListener.onAdClosed(placement);
        }
        manager.recordShowTime();
    }
}
