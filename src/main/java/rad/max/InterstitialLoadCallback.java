package rad.max;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;

import androidx.annotation.NonNull;

import com.alrebex.PlayerError;

import ads.AdInfo;
import ads.AdLoader;

import interstitial.InterstitialAd;

/**
 * Turns an interstitial load result into MAX callbacks and keeps the ad on the adapter for
 * showInterstitialAd.
 */
public final class InterstitialLoadCallback implements AdLoader.LoadCallback {

    final NetworkMediationAdapter adapter;
    final MaxInterstitialAdapterListener listener;

    InterstitialLoadCallback(NetworkMediationAdapter adapter, MaxInterstitialAdapterListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onLoadSuccess(@NonNull AdInfo adInfo, @NonNull InterstitialAd interAd) {
        // Stored and given its event listener before MAX is told it loaded, so a show request
        // sent from inside that callback finds the ad and its events reach MAX.
        adapter.setInterstitialAd(interAd);
        adapter.presentInterstitial(interAd,listener);
        if(listener != null) {
            listener.onInterstitialAdLoaded();
        }
    }

    @Override
    public void onLoadFailure(@NonNull AdInfo adInfo, @NonNull PlayerError error) {
        if(listener != null) {
            listener.onInterstitialAdLoadFailed(new MaxAdapterError(0,error.getMsg()));
        }
    }
}
