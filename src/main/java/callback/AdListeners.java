package callback;

import java.util.List;

import com.alrebex.PlayerError;

import ads.AdInfo;
import nativeads.NativeAd;

// Load listeners of the native ad loader.
public final class AdListeners {
  private AdListeners() {}

  public interface NativeLoadListener {
    void onLoadSuccess(AdInfo adInfo, List<? extends NativeAd> ads);

    void onLoadFailure(AdInfo adInfo, List<PlayerError> errors);
  }
}
