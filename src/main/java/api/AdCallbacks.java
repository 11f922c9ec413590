package api;

import callback.AdListeners;

// Load callbacks of the ad loaders.
public final class AdCallbacks {
  private AdCallbacks() {}

  // Native ad load listener.
  public interface AdListener extends AdListeners.NativeLoadListener {
  }

  // Interstitial load listener; onAdLoaded/onAdLoadFailed are the same two events under the names
  // the preload callback uses.
  public interface LoadCallback {
    void onLoaded(ads.AdInfo adInfo, com.alrebex.interstitial.InterstitialAd ad);

    void onError(ads.AdInfo adInfo, com.alrebex.PlayerError error);

    default void onAdLoaded(ads.AdInfo adInfo, com.alrebex.interstitial.InterstitialAd ad) {
      onLoaded(adInfo, ad);
    }

    default void onAdLoadFailed(ads.AdInfo adInfo, com.alrebex.PlayerError error) {
      onError(adInfo, error);
    }
  }
}
