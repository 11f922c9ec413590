/*
 * Receives interstitial events from AdManager and, depending on AdsManager.rewardPending, treats
 * them either as plain interstitial events or as a rewarded fallback. The interstitial listener is
 * called either way, and both show and close update the shared last show time.
 */
package ads.mediation;

import api.InterstitialAd;
import api.InterstitialListener;
import text.StringDecoder;

/**
 * Bridges {@link InterstitialListener} events to {@link AdsManager}'s
 * internal callbacks and app-facing listeners.
 */
class InterstitialEventAdapter implements InterstitialListener {

    final AdsManager manager;

    InterstitialEventAdapter(AdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
    }

    @Override
    public void onAdShow(InterstitialAd ad) {
        // Only fallback shows send a tracking event; ordinary interstitials are not reported here.
        if (manager.rewardPending) {
            manager.trackEvent(
                    StringDecoder.decode(new byte[]{}, ""),
                    StringDecoder.decode(new byte[]{}, ""),
                    ad.getNetwork(),
                    ad.getPlacementId());
        }
        if (manager.interstitialListener != null) {
            manager.interstitialListener.onAdShow(ad.getPlacementId());
        }
        manager.recordShowTime();
    }

    @Override
    public void onAdClosed(InterstitialAd ad) {
        // For a fallback, the reward is granted when the interstitial closes, with onAdRewarded
        // before onAdClosed on the rewarded listener. rewardPending is not cleared here and stays
        // set until showInterstitialAd runs.
        if (manager.rewardPending) {
            manager.trackEvent(
                    StringDecoder.decode(new byte[]{}, ""),
                    StringDecoder.decode(new byte[]{}, ""),
                    ad.getNetwork(),
                    ad.getPlacementId());
            if (manager.rewardedListener != null) {
                manager.rewardedListener.onAdRewarded(ad.getPlacementId());
                manager.rewardedListener.onAdClosed(ad.getPlacementId());
            }
        }
        if (manager.interstitialListener != null) {
            manager.interstitialListener.onAdClosed(ad.getPlacementId());
        }
        // Close also updates lastShowTime, so getLastShowTime holds the later of show and close.
        manager.recordShowTime();
    }

    @Override
    public void onAdClicked(InterstitialAd ad) {
        if (manager.interstitialListener != null) {
            manager.interstitialListener.onAdClicked(ad.getPlacementId());
        }
    }
}
