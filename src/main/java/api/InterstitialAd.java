package api;

/**
 * An in-house interstitial ad of the mediation list, with a per-day limit and a loop (rotation) count.
 */
public interface InterstitialAd {
    boolean isReady();

    boolean canShow();

    boolean isLoopFinished();

    boolean isLimited();

    void resetLoopCount();

    void load();

    void showAd(String placement);

    void setListener(InterstitialListener listener);

    String getNetwork();

    String getPlacementId();
}
