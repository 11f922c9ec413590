/*
 * Forwards AppLovin MAX rewarded-ad callbacks to RewardedAdManager's AdListener2, if one is set,
 * tagging each with the shared static RewardedAdManager.currentPlacement. It also keeps the
 * manager's retry and display state. A successful load or display resets the backoff, a load or
 * display failure schedules a delayed reload, and hiding clears displayTime and loads the next ad.
 * Video start and completion are ignored, and the reward is reported only through onUserRewarded.
 */
package ads;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import text.StringDecoder;

class RewardedAdListener implements MaxRewardedAdListener {

    final RewardedAdManager manager;

    RewardedAdListener(RewardedAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {

    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        if (manager.listener != null) {
            // Fires once the user earns the reward, separately from the close event.
            manager.listener.onAdRewarded(RewardedAdManager.currentPlacement);
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        if (manager.listener != null) {
            manager.listener.onAdLoaded(RewardedAdManager.currentPlacement);
        }
        manager.resetRetryCount();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + error.getMessage());
        if (manager.listener != null) {
            manager.listener.onAdLoadFailed(RewardedAdManager.currentPlacement);
        }
        // Failures wait 1 s, 2 s, 4 s and so on, capped at 512 s, between reloads.
        manager.scheduleRetry();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // hasRewardedVideo reloads if this stays set for more than 45 seconds without a hide.
        manager.displayTime = System.currentTimeMillis();
        if (manager.listener != null) {
            manager.listener.onAdShow(RewardedAdManager.currentPlacement);
        }
        manager.resetRetryCount();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + error.getAdLoadFailureInfo());
        manager.scheduleRetry();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        if (manager.listener != null) {
            manager.listener.onAdClicked(RewardedAdManager.currentPlacement);
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Zero means no ad is on screen, which turns off the 45-second stale check in
        // hasRewardedVideo.
        manager.displayTime = 0;
        if (manager.listener != null) {
            manager.listener.onAdClosed(RewardedAdManager.currentPlacement);
        }
        manager.resetRetryCount();

        // Load the next AD automatically.
        if (manager.rewardedAd != null) {
            // Loading right after the close keeps the next rewarded ad ready.
            manager.rewardedAd.loadAd();
        }
    }

}
