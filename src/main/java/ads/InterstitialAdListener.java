/*
 * Bridges AppLovin MAX interstitial callbacks to InterstitialAdManager. Each event goes to the
 * manager's AdListener2, if one is set, tagged with the shared static
 * InterstitialAdManager.currentPlacement, which showInterstitialAd sets before showing. A
 * successful load or display resets the retry backoff. A load or display failure schedules a
 * delayed reload, and hiding the ad starts loading the next one.
 */
package ads;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import text.StringDecoder;

class InterstitialAdListener implements MaxAdListener {

    /**
     * Shared manager whose listener, wrapper and retry counter these callbacks read and change.
     */
    final InterstitialAdManager manager;

    InterstitialAdListener(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        if (manager.listener != null) {
            manager.listener.onAdLoaded(InterstitialAdManager.currentPlacement);
        }
        // Resetting here makes the next failure wait only one second (2^0) before reloading.
        manager.resetRetryCount();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + maxError.getAdLoadFailureInfo());
        if (manager.listener != null) {
            manager.listener.onAdLoadFailed(InterstitialAdManager.currentPlacement);
        }
        // Each failure doubles the wait, 1 s, 2 s, 4 s and so on, capped at 512 s.
        manager.scheduleRetry();
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        if (manager.listener != null) {
            manager.listener.onAdShow(InterstitialAdManager.currentPlacement);
        }
        manager.updateLastShownTime();
        manager.resetRetryCount();
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        manager.resetRetryCount();

        // Load the next AD.
        if (manager.interstitialAd != null) {
            // Reloading on hide keeps an ad ready for the next show.
            manager.interstitialAd.loadAd();
        }
        if (manager.listener != null) {
            manager.listener.onAdClosed(InterstitialAdManager.currentPlacement);
        }
        manager.updateLastShownTime();
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        if (manager.listener != null) {
            manager.listener.onAdClicked(InterstitialAdManager.currentPlacement);
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // A display failure only logs and schedules a reload; the AdListener2 hears nothing.
        Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + maxError.getAdLoadFailureInfo());
        manager.scheduleRetry();
    }

}
