package api;

/**
 * Events of an in-house {@link InterstitialAd}.
 */
public interface InterstitialListener {
    void onAdLoaded(InterstitialAd ad);

    void onAdShow(InterstitialAd ad);

    void onAdClicked(InterstitialAd ad);

    void onAdClosed(InterstitialAd ad);
}
