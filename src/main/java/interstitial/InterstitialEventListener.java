package interstitial;

import com.alrebex.PlayerError;

import ads.AdInfo;

// Show-time events of an interstitial ad.
public interface InterstitialEventListener {
  void onAdShown(AdInfo adInfo);

  void onAdShowFailed(AdInfo adInfo, PlayerError error);

  void onAdClicked(AdInfo adInfo);

  void onAdClosed(AdInfo adInfo);
}
