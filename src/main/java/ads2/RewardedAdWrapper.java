/*
 * Wraps the SDK's rewarded ad for one ad unit and keeps a static cache, so each ad unit id maps to
 * one wrapper for the process. The private constructor installs listener and revenue adapters,
 * which relay events to the fields below. getInstance is the only way to obtain a wrapper.
 */
package ads2;

import android.app.Activity;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.HashMap;
import java.util.Map;

public class RewardedAdWrapper {

    /**
     * Keyed by ad unit id; entries are never removed here, so a wrapper lives as long as the
     * class.
     */
    private static final Map<String, RewardedAdWrapper> cache = new HashMap<>();
    private MaxRewardedAd rewardedAd;

    MaxRewardedAdListener listener;
    MaxAdRevenueListener revenueListener;

    private RewardedAdWrapper(String adUnitId, Activity activity) {
        this.rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity);
        this.rewardedAd.setListener(new RewardedListenerAdapter(this));
        this.rewardedAd.setRevenueListener(new RewardedRevenueAdapter(this));
    }

    public boolean isReady() {
        return rewardedAd.isReady();
    }

    public void loadAd() {
        rewardedAd.loadAd();
    }

    /**
     * All callers sharing an ad unit id share this wrapper, so setting a listener replaces the one
     * any other caller set.
     */
    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void showAd() {
        rewardedAd.showAd();
    }

    /**
     * Example: getInstance("u", a1) builds and caches a wrapper; a later getInstance("u", a2)
     * returns that same wrapper, and a2 is not used.
     */
    public static RewardedAdWrapper getInstance(String adUnitId, Activity activity) {
        RewardedAdWrapper instance = cache.get(adUnitId);
        if (instance != null) return instance;

        instance = new RewardedAdWrapper(adUnitId, activity);
        cache.put(adUnitId, instance);

        return instance;
    }

    public void showAd(String placement) {
        rewardedAd.showAd(placement);
    }
}
