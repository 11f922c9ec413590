package ads;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import app.core.AppContext;
import ads2.InterstitialAdWrapper;
import text.StringDecoder;

import java.util.Date;

/**
 * The Singleton Class which can be used to load the interstitial AD.
 */
public class InterstitialAdManager {

    // Static Values
    private static String TAG = "";
    private static final InterstitialAdManager INSTANCE = new InterstitialAdManager();
    public static String currentPlacement = "";

    InterstitialAdWrapper interstitialAd;
    private long lastShownTime = 0L;
    AdListener2 listener = null;
    private String adUnitId = "";
    private int retryCount = 0;

    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    // Make constructor private to prevent instantiation.
    private InterstitialAdManager() {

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

    private final Runnable retryRunnable = new InterstitialRetryTask(this);

    /**
     * Load the Interstitial AD.
     * @param activity the activity to load the AD.
     */
    private void loadInterstitialAd(Activity activity) {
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
        // If activity is invalid, return directly.
        if (activity == null || activity.isFinishing()) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        interstitialAd = new InterstitialAdWrapper(adUnitId, activity);
        interstitialAd.setListener(new InterstitialAdListener(this));
        interstitialAd.loadAd();
    }

    /**
     * Get the instance of this Singleton.
     * @return the instance of this Singleton.
     */
    public static InterstitialAdManager getInstance() {
        return INSTANCE;
    }

    public long getLastShownTime() {
        return lastShownTime;
    }

    public void updateLastShownTime() {
        lastShownTime = new Date().getTime();
    }

    public InterstitialAdManager setAdUnitId(String id) {
        adUnitId = id;
        return this;
    }

    /**
     * Set the ad-unit-id and load the AD.
     * @param id the ad-unit-id.
     * @return the instance of this Singleton.
     */
    public InterstitialAdManager setAdUnitIdAndLoad(String id) {
        // If ad-unit-id is empty, return directly.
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
        loadInterstitialAd(AppContext.getActivity());

        return this;
    }

    /**
     * Check if the interstitial AD is ready.
     * @param placement the placement.
     */
    public boolean hasInterstitialAd(String placement) {
        if (interstitialAd == null) {
            return false;
        }
        if (interstitialAd.isReady()) {
            return true;
        }

        return false;
    }

    public InterstitialAdManager load(Activity activity) {
        loadInterstitialAd(activity);
        return this;
    }

    /**
     * Show the interstitial AD.
     * @param placement the placement.
     */
    public void showInterstitialAd(String placement) {
        if (!hasInterstitialAd(placement)) {
            return;
        }
        currentPlacement = placement;
        interstitialAd.showAd(placement);
    }


    public InterstitialAdManager setListener(AdListener2 listener) {
        this.listener = listener;
        return this;
    }

}
