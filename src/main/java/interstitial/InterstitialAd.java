package interstitial;

// A loaded interstitial ad as the game bridge uses it.
public interface InterstitialAd {
  boolean isReady();

  void show();

  void release();

  void setEventListener(InterstitialEventListener listener);
}
