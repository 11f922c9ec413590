/*
 * Relays a rewarded video's show, click, close, show-failure and reward events to the MAX rewarded
 * listener that the adapter attaches when the ad loads. Every callback is skipped if that listener
 * is null.
 */
package rad.max;

import com.applovin.impl.mediation.MaxRewardImpl;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;

import androidx.annotation.NonNull;

import com.alrebex.PlayerError;

import ads.AdInfo;

import rewardvideo.RewardVideoEventCallback;

public final class RewardedEventListener implements RewardVideoEventCallback {

    final MaxRewardedAdapterListener listener;

    RewardedEventListener(MaxRewardedAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onShowFailed(@NonNull AdInfo adInfo, @NonNull PlayerError error) {
        if(listener != null) {
            // Reported as a display failure with code 0 plus the SDK message. MAX learns of a
            // failed show only this way or when showRewardedAd finds no stored ad.
            listener.onRewardedAdDisplayFailed(new MaxAdapterError(0,error.getMsg()));
        }
    }

    @Override
    public void onClick(@NonNull AdInfo adInfo) {
        if(listener != null) {
            listener.onRewardedAdClicked();
        }
    }

    @Override
    public void onClose(@NonNull AdInfo adInfo) {
        if(listener != null) {
            listener.onRewardedAdHidden();
        }
    }

    @Override
    public void onShow(@NonNull AdInfo adInfo) {
        if(listener != null) {
            listener.onRewardedAdDisplayed();
        }
    }

    @Override
    public void onReward(@NonNull AdInfo adInfo) {
        if(listener != null) {
            // No amount or type is read from adInfo, so MAX is given its default reward object.
            listener.onUserRewarded(MaxRewardImpl.createDefault());
        }
    }
}
