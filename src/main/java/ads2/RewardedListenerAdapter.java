/*
 * Relays every rewarded-ad callback to the owning wrapper's listener when one is set. Clicks,
 * displays, hides and granted rewards are also logged through EventLogger. The logging happens
 * after the listener returns, so an exception from the listener skips it. Load events, failures
 * and the video start and complete notices are forwarded without logging. The listener is read
 * from the owner on each call, so a listener swapped in via the shared cached wrapper receives
 * subsequent events.
 */
package ads2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import text.StringDecoder;

class RewardedListenerAdapter implements MaxRewardedAdListener {

    final RewardedAdWrapper owner;
    RewardedListenerAdapter(RewardedAdWrapper owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        if (owner.listener != null) owner.listener.onAdClicked(maxAd);
        EventLogger.logAdEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), maxAd);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        if (owner.listener != null) owner.listener.onAdDisplayFailed(ad, error);
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        if (owner.listener != null) owner.listener.onAdDisplayed(maxAd);
        EventLogger.logAdEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), maxAd);
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        if (owner.listener != null) owner.listener.onAdHidden(maxAd);
        EventLogger.logAdEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), maxAd);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        if (owner.listener != null) owner.listener.onAdLoadFailed(adUnitId, error);
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        if (owner.listener != null) owner.listener.onAdLoaded(maxAd);
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {
        // Start and completion are forwarded only; the reward itself is what gets logged, in
        // onUserRewarded.
        if (owner.listener != null) owner.listener.onRewardedVideoCompleted(maxAd);
    }

    @Override
    public void onRewardedVideoStarted(MaxAd maxAd) {
        if (owner.listener != null) owner.listener.onRewardedVideoStarted(maxAd);
    }

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        if (owner.listener != null) owner.listener.onUserRewarded(maxAd, maxReward);
        // The MaxReward amount is not passed to the logger; only the ad's own data is recorded.
        EventLogger.logAdEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), maxAd);
    }

}
