/*
 * Receives the result of a banner fetch: a fetched banner is handed to the adapter to be wired up
 * and rendered, and a failed fetch is reported to MAX as a load failure with code 0.
 */
package rad.max;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;

import androidx.annotation.NonNull;

import com.alrebex.PlayerError;

import ads.AdInfo;
import ads.AdLoader;

import bannerads.BannerAd;

public final class BannerLoadCallback implements AdLoader.BannerLoadCallback {

    final NetworkMediationAdapter adapter;
    final MaxAdViewAdapterListener listener;

    BannerLoadCallback(NetworkMediationAdapter adapter, MaxAdViewAdapterListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onLoadSuccess(@NonNull AdInfo adInfo, @NonNull BannerAd bannerAd) {
        // Nothing is reported to MAX here; the loaded signal comes later from BannerEventListener,
        // once rendering succeeds.
        adapter.presentBanner(bannerAd,listener);
    }

    @Override
    public void onLoadFailure(@NonNull AdInfo adInfo, @NonNull PlayerError error) {
        if(listener != null) {
            listener.onAdViewAdLoadFailed(new MaxAdapterError(0,error.getMsg()));
        }
    }
}
