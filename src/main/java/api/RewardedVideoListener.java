package api;

/**
 * Events of an in-house {@link RewardedVideoAd}.
 */
public interface RewardedVideoListener {
    void onAdLoaded(RewardedVideoAd ad);

    void onAdFailed(RewardedVideoAd ad);

    void onAdShow(RewardedVideoAd ad);

    void onAdRewarded(RewardedVideoAd ad);

    void onAdClicked(RewardedVideoAd ad);

    void onAdClosed(RewardedVideoAd ad);
}
