package rad.max;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;

import androidx.annotation.NonNull;

import com.alrebex.PlayerError;

import ads.AdInfo;
import ads.AdLoader;

import rewardvideo.RewardVideoAd;

/**
 * Turns a rewarded load result into MAX callbacks and keeps the ad on the adapter for
 * showRewardedAd.
 */
public final class RewardedLoadCallback implements AdLoader.RewardLoadCallback {

    final NetworkMediationAdapter adapter;
    final MaxRewardedAdapterListener listener;

    RewardedLoadCallback(NetworkMediationAdapter adapter, MaxRewardedAdapterListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onLoadSuccess(@NonNull AdInfo adInfo, @NonNull RewardVideoAd rewardVideoAd) {
        // Stored and given its event listener before onRewardedAdLoaded, so a show request made
        // from that callback already sees the ad and its events reach MAX.
        adapter.setRewardedAd(rewardVideoAd);
        adapter.presentRewarded(rewardVideoAd,listener);
        if(listener != null) {
            listener.onRewardedAdLoaded();
        }
    }

    @Override
    public void onLoadFailure(@NonNull AdInfo adInfo, @NonNull PlayerError error) {
        if(listener != null) {
            listener.onRewardedAdLoadFailed(new MaxAdapterError(0, error.getMsg()));
        }
    }
}
