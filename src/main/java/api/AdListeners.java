package api;

import androidx.annotation.NonNull;

import com.alrebex.PlayerError;

import ads.AdInfo;
import splash.SplashAd;

// Load listeners of the ad formats.
public final class AdListeners {
  private AdListeners() {}

  public interface SplashListener {
    void onLoaded(@NonNull AdInfo adInfo, @NonNull SplashAd splashAd);

    void onError(@NonNull AdInfo adInfo, @NonNull PlayerError error);

    void onTimeout(@NonNull AdInfo adInfo);
  }

  // Reward video load listener; onLoadFailed is onError under the name the preload callback uses.
  public interface RewardListener {
    void onLoaded(@NonNull AdInfo adInfo, @NonNull com.alrebex.reward.RewardVideoController controller);

    void onError(@NonNull AdInfo adInfo, @NonNull PlayerError error);

    default void onLoadFailed(@NonNull AdInfo adInfo, @NonNull PlayerError error) {
      onError(adInfo, error);
    }
  }
}
