package listener;

// Icon ad events of the ad facade (ads.AdManager), forwarded to the game by IconAdForwarder.
public interface AdListener2 {
    void onAdClicked(String channel);

    void onAdRewarded(String channel);

    void onAdShow(String channel);

    void onAdLoaded(String channel);
}
