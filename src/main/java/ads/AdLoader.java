package ads;

import androidx.annotation.NonNull;

import com.alrebex.PlayerError;
import com.alrebex.flowicon.FlowIconLoader;
import com.alrebex.splash.SplashAdProvider;

import java.util.List;

import ad.icon.IconAd;
import api.AdCallbacks;
import api.AdListeners;
import bannerads.BannerAd;
import flowicon.FlowIconAd;
import interstitial.InterstitialAd;
import nativeads.NativeAd;
import nativeicon.NativeIconAd;
import nativeicon.NativeIconProvider;
import rewardvideo.RewardVideoAd;
import splash.SplashAd;
import tasks.TaskExecutor;

// The SDK's one loader object: one load overload per ad format, each handing the format's
// loader the caller's callback.
public final class AdLoader {

  public interface NativeLoadCallback extends AdCallbacks.AdListener {
    void onLoadSuccess(@NonNull AdInfo adInfo, @NonNull List<? extends NativeAd> ads);

    void onLoadFailure(@NonNull AdInfo adInfo, @NonNull List<PlayerError> errors);
  }

  // Banner load listener of the banner loader.
  public interface Listener {
    void onLoaded(@NonNull AdInfo adInfo, @NonNull BannerAd bannerAd);

    void onError(@NonNull AdInfo adInfo, @NonNull PlayerError error);
  }

  public interface BannerLoadCallback {
    void onLoadSuccess(@NonNull AdInfo adInfo, @NonNull BannerAd bannerAd);

    void onLoadFailure(@NonNull AdInfo adInfo, @NonNull PlayerError error);
  }

  public interface FlowIconLoadCallback {
    void onLoadSuccess(@NonNull AdInfo adInfo, @NonNull FlowIconAd flowIconAd);

    void onLoadFailure(@NonNull AdInfo adInfo, @NonNull PlayerError error);
  }

  // Interstitial load callback.
  public interface LoadCallback {
    void onLoadSuccess(@NonNull AdInfo adInfo, @NonNull InterstitialAd ad);

    void onLoadFailure(@NonNull AdInfo adInfo, @NonNull PlayerError error);
  }

  public interface NativeIconLoadCallback {
    void onLoadSuccess(@NonNull AdInfo adInfo, @NonNull NativeIconAd ad);

    void onLoadFailure(@NonNull AdInfo adInfo, @NonNull PlayerError error);
  }

  public interface SplashLoadCallback {
    void onLoadSuccess(@NonNull AdInfo adInfo, @NonNull SplashAd splashAd);

    void onLoadFailure(@NonNull AdInfo adInfo, @NonNull PlayerError error);

    void onLoadTimeout(@NonNull AdInfo adInfo);
  }

  public interface RewardLoadCallback {
    void onLoadSuccess(@NonNull AdInfo adInfo, @NonNull RewardVideoAd rewardVideoAd);

    void onLoadFailure(@NonNull AdInfo adInfo, @NonNull PlayerError error);
  }

  // Native ads: up to five per call, delivered together, loaded by the Kotlin NativeAdLoader2.
  public void load(@NonNull android.content.Context context, @NonNull String unitId, int count,
                   double ratio, @NonNull NativeLoadCallback callback) {
    api.AdLoader nativeLoader = new com.alrebex.nativead.NativeAdLoader();
    nativeLoader.loadAd(context, unitId, count, ratio, callback);
  }

  // Floating icon ad.
  public void load(@NonNull String unitId, @NonNull FlowIconLoadCallback callback) {
    TaskExecutor.execute(() -> new FlowIconLoader(unitId, 0.0, callback).refresh());
  }

  // Native icon ad.
  public void load(@NonNull String unitId, @NonNull NativeIconLoadCallback callback) {
    new NativeIconProvider().load(unitId, new ad.core.AdLoader.LoadListener() {
      @Override
      public void onLoaded(AdInfo adInfo, IconAd iconAd) {
        callback.onLoadSuccess(adInfo, (NativeIconAd) iconAd);
      }

      @Override
      public void onLoadFailed(AdInfo adInfo, PlayerError error) {
        callback.onLoadFailure(adInfo, error);
      }
    });
  }

  // Interstitial ad.
  public void load(@NonNull String unitId, double ratio, @NonNull LoadCallback callback) {
    new com.alrebex.interstitial.InterstitialLoaderFactory().load(unitId, ratio, new loader.AdCallbacks.LoadListener() {
      @Override
      public void onLoaded(AdInfo adInfo, com.alrebex.interstitial.InterstitialAd ad) {
        callback.onLoadSuccess(adInfo, new com.alrebex.interstitial.BridgeInterstitialAd(ad));
      }

      @Override
      public void onError(AdInfo adInfo, PlayerError error) {
        callback.onLoadFailure(adInfo, error);
      }
    });
  }

  // Reward video ad.
  public void load(@NonNull String unitId, double ratio, @NonNull RewardLoadCallback callback) {
    new com.alrebex.reward.RewardAdLoader().load(unitId, ratio, new adload.AdLoadCallbacks.LoadListener() {
      @Override
      public void onLoaded(@NonNull AdInfo adInfo, @NonNull com.alrebex.reward.RewardVideoController controller) {
        callback.onLoadSuccess(adInfo, controller);
      }

      @Override
      public void onError(@NonNull AdInfo adInfo, @NonNull PlayerError error) {
        callback.onLoadFailure(adInfo, error);
      }
    });
  }

  // Banner ad.
  public void load(@NonNull android.content.Context context, @NonNull String unitId, double ratio,
                   @NonNull BannerLoadCallback callback) {
    new com.alrebex.banner.RXBannerLoader().load(context, unitId, ratio, new Listener() {
      @Override
      public void onLoaded(@NonNull AdInfo adInfo, @NonNull BannerAd bannerAd) {
        callback.onLoadSuccess(adInfo, bannerAd);
      }

      @Override
      public void onError(@NonNull AdInfo adInfo, @NonNull PlayerError error) {
        callback.onLoadFailure(adInfo, error);
      }
    });
  }

  // Splash ad; timeout is in seconds and covers the server request.
  public void load(@NonNull String unitId, int timeout, double ratio,
                   @NonNull SplashLoadCallback callback) {
    new SplashAdProvider().load(unitId, timeout, ratio, new AdListeners.SplashListener() {
      @Override
      public void onLoaded(@NonNull AdInfo adInfo, @NonNull SplashAd splashAd) {
        callback.onLoadSuccess(adInfo, splashAd);
      }

      @Override
      public void onError(@NonNull AdInfo adInfo, @NonNull PlayerError error) {
        callback.onLoadFailure(adInfo, error);
      }

      @Override
      public void onTimeout(@NonNull AdInfo adInfo) {
        callback.onLoadTimeout(adInfo);
      }
    });
  }
}
