/*
 * Receives rewarded-video events from AdManager and forwards them to AdsManager.rewardedListener
 * by placement id. Shows and rewards are also reported through AdsManager.trackEvent, while load
 * and failure events are ignored. On close it updates InterstitialAdManager's last shown time, so
 * a rewarded close counts toward interstitial timing.
 */
package ads.mediation;

import ads.InterstitialAdManager;
import api.RewardedVideoAd;
import api.RewardedVideoListener;
import text.StringDecoder;

/**
 * Bridges {@link RewardedVideoListener} events to {@link AdsManager}'s
 * internal callbacks and app-facing listeners.
 */
class FullscreenEventAdapter implements RewardedVideoListener {

    final AdsManager manager;

    FullscreenEventAdapter(AdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(RewardedVideoAd ad) {
    }

    @Override
    public void onAdFailed(RewardedVideoAd ad) {
    }

    @Override
    public void onAdShow(RewardedVideoAd ad) {
        // The arguments fill trackEvent's slots in order: two constants, then the network in the
        // placementId slot and the placement id in the impressionId slot.
        manager.trackEvent(
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                ad.getNetwork(),
                ad.getPlacementId());
        if (manager.rewardedListener != null) {
            manager.rewardedListener.onAdShow(ad.getPlacementId());
        }
    }

    @Override
    public void onAdRewarded(RewardedVideoAd ad) {
        manager.trackEvent(
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                ad.getNetwork(),
                ad.getPlacementId());
        if (manager.rewardedListener != null) {
            manager.rewardedListener.onAdRewarded(ad.getPlacementId());
        }
    }

    @Override
    public void onAdClicked(RewardedVideoAd ad) {
        if (manager.rewardedListener != null) {
            manager.rewardedListener.onAdClicked(ad.getPlacementId());
        }
    }

    @Override
    public void onAdClosed(RewardedVideoAd ad) {
        if (manager.rewardedListener != null) {
            manager.rewardedListener.onAdClosed(ad.getPlacementId());
        }
        // Runs after the listener call and also when no listener is set.
        InterstitialAdManager.getInstance().updateLastShownTime();
    }
}
