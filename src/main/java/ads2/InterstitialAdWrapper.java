/*
 * Owns one MaxInterstitialAd and installs its own listener and revenue adapters on it at
 * construction. Those adapters pass events on to the listener fields below and log selected
 * events. Load, readiness and show calls go straight to the SDK object.
 */
package ads2;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class InterstitialAdWrapper {

    private MaxInterstitialAd interstitialAd;

    /**
     * Read by InterstitialListenerAdapter on each callback; null means events are logged but not
     * forwarded.
     */
    MaxAdListener listener;
    /**
     * Read by InterstitialRevenueAdapter; null means revenue events are only logged.
     */
    MaxAdRevenueListener revenueListener;

    public InterstitialAdWrapper(String adUnitId, Activity activity) {
        this.interstitialAd = new MaxInterstitialAd(adUnitId, activity);
        this.interstitialAd.setListener(new InterstitialListenerAdapter(this));
        this.interstitialAd.setRevenueListener(new InterstitialRevenueAdapter(this));
    }

    public boolean isReady() {
        return interstitialAd.isReady();
    }

    public void loadAd() {
        interstitialAd.loadAd();
    }

    /**
     * Replaces any earlier listener, since only one is held; the SDK-level listener stays the
     * internal adapter.
     */
    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void showAd() {
        interstitialAd.showAd();
    }

    public void showAd(String placement) {
        interstitialAd.showAd(placement);
    }

}
