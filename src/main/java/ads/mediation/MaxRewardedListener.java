package ads.mediation;

import ads.AdListener2;
import ads.InterstitialAdManager;

/**
 * Forwards the MAX rewarded video events of {@link ads.RewardedAdManager} to the app-facing
 * rewarded listener.
 */
class MaxRewardedListener implements AdListener2 {

    final AdsManager manager;

    MaxRewardedListener(AdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdClicked(String placement) {
        if (manager.rewardedListener != null) {
            manager.rewardedListener.onAdClicked(placement);
        }
    }

    @Override
    public void onAdLoadFailed(String placement) {
        if (manager.rewardedListener != null) {
            manager.rewardedListener.onAdLoadFailed(placement);
        }
    }

    @Override
    public void onAdLoaded(String placement) {
        if (manager.rewardedListener != null) {
            manager.rewardedListener.onAdLoaded(placement);
        }
    }

    @Override
    public void onAdRewarded(String placement) {
        if (manager.rewardedListener != null) {
            manager.rewardedListener.onAdRewarded(placement);
        }
    }

    @Override
    public void onAdShow(String placement) {
        if (manager.rewardedListener != null) {
            manager.rewardedListener.onAdShow(placement);
        }
    }

    @Override
    public void onAdClosed(String placement) {
        if (manager.rewardedListener != null) {
            manager.rewardedListener.onAdClosed(placement);
        }
        InterstitialAdManager.getInstance().updateLastShownTime();
    }
}
