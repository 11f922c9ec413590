package api;

/**
 * An in-house rewarded video ad of the mediation list, with a per-day limit and a loop (rotation) count.
 */
public interface RewardedVideoAd {
    boolean isReady();

    boolean canShow();

    boolean isLoopFinished();

    boolean isLimited();

    void resetLoopCount();

    void load();

    void showVideo(String placement);

    void setListener(RewardedVideoListener listener);

    String getNetwork();

    String getPlacementId();
}
