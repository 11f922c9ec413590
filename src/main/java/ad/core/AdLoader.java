package ad.core;

import com.alrebex.PlayerError;

import ad.icon.IconAd;
import ads.AdInfo;

// Callbacks of a native icon load.
public final class AdLoader {
  private AdLoader() {}

  public interface LoadListener {
    void onLoaded(AdInfo adInfo, IconAd iconAd);

    void onLoadFailed(AdInfo adInfo, PlayerError error);
  }
}
