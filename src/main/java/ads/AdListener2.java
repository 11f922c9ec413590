package ads;

/**
 * A general event listener for different advertisements' events.
 */
public interface AdListener2 {

    /**
     * The advertisement is clicked.
     * @param placement the placement.
     */
    void onAdClicked(String placement);

    /**
     * The advertisement fails to load.
     * @param placement the placement.
     */
    void onAdLoadFailed(String placement);

    /**
     * The advertisement is loaded.
     * @param placement the placement.
     */
    void onAdLoaded(String placement);

    /**
     * The user has been rewarded.
     * @param placement the placement.
     */
    void onAdRewarded(String placement);

    /**
     * The advertisement is shown to the user.
     * @param placement the placement.
     */
    void onAdShow(String placement);

    /**
     * The advertisement is closed.
     * @param placement the placement.
     */
    void onAdClosed(String placement);

}
