package ads;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import app.core.AppContext;
import ads2.RewardedAdWrapper;
import text.StringDecoder;

/**
 * The Singleton Class which can be used to load the rewarded AD.
 */
public class RewardedAdManager {

    // Static Values
    private static String TAG = "";
    private static final RewardedAdManager INSTANCE = new RewardedAdManager();
    public static String currentPlacement = "";

    RewardedAdWrapper rewardedAd;
    private String adUnitId = "";
    private int retryCount = 0;
    long displayTime = 0;
    AdListener2 listener = null;

    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    // Make constructor private to prevent instantiation.
    private RewardedAdManager() {

    }

    final void resetRetryCount() {
        this.retryCount = 0;
    }

    final void scheduleRetry() {
        if (this.retryCount > 9) this.retryCount = 9;

        int delay = (int) Math.pow(2, this.retryCount);

        AppContext.getHandler().postDelayed(this.retryRunnable, delay * 1000L);

        this.retryCount += 1;
    }

    private final Runnable retryRunnable = new RewardedRetryTask(this);

    /**
     * Load the Rewarded AD.
     * @param activity the activity to load the AD.
     */
    private void loadRewardedAd(Activity activity) {
        try {
            // If ad-unit-id is empty, return directly.
            if (TextUtils.isEmpty(adUnitId)) {
                Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
                return;
            }
            // If the ad-unit-id equals a fixed rejected value, return directly.
            if (TextUtils.equals(adUnitId, StringDecoder.decode(new byte[]{}, ""))) {
                Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
                return;
            }
            // If the activity is invalid, return directly.
            if (activity == null || activity.isFinishing()) {
                Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
                return;
            }

            rewardedAd = RewardedAdWrapper.getInstance(adUnitId, activity);
            rewardedAd.setListener(new RewardedAdListener(this));
            rewardedAd.loadAd();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Get the instance of this Singleton.
     * @return the instance of this Singleton.
     */
    public static RewardedAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Set the ad-unit-id and load the AD.
     * @param id the ad-unit-id.
     * @return the instance of this Singleton.
     */
    public RewardedAdManager setAdUnitIdAndLoad(String id) {
        // If the ad-unit-id is empty, return directly.
        if (TextUtils.isEmpty(id)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return this;
        }

        // If the ad-unit-id is the same as the current ad-unit-id, return directly.
        if (TextUtils.equals(id, adUnitId)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return this;
        }

        // Set the ad-unit-id.
        adUnitId = id;

        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));

        // Load the AD.
        loadRewardedAd(AppContext.getActivity());

        return this;
    }

    /**
     * Set the ad-unit-id.
     * @param id the ad-unit-id.
     * @return the instance of this Singleton.
     */
    public RewardedAdManager setAdUnitId(String id) {
        adUnitId = id;
        return this;
    }

    /**
     * Load the AD.
     * @param activity the activity.
     * @return the instance of this Singleton.
     */
    public RewardedAdManager load(Activity activity) {
        loadRewardedAd(activity);
        return this;
    }

    /**
     * Check if the rewarded video is ready.
     * @param placement the placement.
     */
    public boolean hasRewardedVideo(String placement) {
        if (rewardedAd == null) {
            return false;
        }
        if (rewardedAd.isReady()) {
            return true;
        }

        // If the AD was displayed more than 45 seconds ago and not hidden since, reload the AD.
        if (displayTime > 0 && System.currentTimeMillis() - displayTime > 45000) {
            displayTime = 0;
            rewardedAd.loadAd();
        }

        return false;
    }

    /**
     * Show the rewarded video.
     * @param placement the placement.
     */
    public void showRewardedVideo(String placement) {
        if (hasRewardedVideo(placement) == false) return;
        currentPlacement = placement;
        rewardedAd.showAd(placement);
    }

    public RewardedAdManager setListener(AdListener2 listener) {
        this.listener = listener;
        return this;
    }

}
