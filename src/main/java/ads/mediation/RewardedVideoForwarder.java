/*
 * Passes every rewarded-video event to the listener AdManager holds when the event fires, looked
 * up per event, so a later setRewardedListener call also covers existing ads. With no listener
 * set, an event is dropped. The close event is the one place that also calls back into the
 * manager, which may then reset every video's loop count after the close.
 */
package ads.mediation;

import api.RewardedVideoAd;
import api.RewardedVideoListener;

class RewardedVideoForwarder implements RewardedVideoListener {
    final AdManager manager;

    RewardedVideoForwarder(AdManager m)
    {
        manager = m;
    }

    @Override
    public void onAdLoaded(RewardedVideoAd ad) {
        if (manager.getRewardedListener() != null)
        {
            manager.getRewardedListener().onAdLoaded(ad);
        }
    }

    @Override
    public void onAdFailed(RewardedVideoAd ad) {
        if (manager.getRewardedListener() != null)
        {
            manager.getRewardedListener().onAdFailed(ad);
        }
    }

    @Override
    public void onAdShow(RewardedVideoAd ad) {
        if (manager.getRewardedListener() != null)
        {
            manager.getRewardedListener().onAdShow(ad);
        }
    }

    @Override
    public void onAdRewarded(RewardedVideoAd ad) {
        if (manager.getRewardedListener() != null)
        {
            manager.getRewardedListener().onAdRewarded(ad);
        }
    }

    @Override
    public void onAdClicked(RewardedVideoAd ad) {
        if (manager.getRewardedListener() != null)
        {
            manager.getRewardedListener().onAdClicked(ad);
        }
    }

    @Override
    public void onAdClosed(RewardedVideoAd ad) {
        if (manager.getRewardedListener() != null)
        {
            manager.getRewardedListener().onAdClosed(ad);
        }

        // Called after the listener's onAdClosed returns and whether or not a listener exists; it
        // acts only if the last showRewardedVideo call recorded a reset.
        manager.resetRewardedLoops();
    }
}
