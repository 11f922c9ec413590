package ad.listener;

// Events of the H5 page an interactive offer opens in the in-app browser.
public interface AdEventListener {
  void onRewarded();

  void onAdClosed();

  void onProgress(int progress);

  void onH5PageLoadStart();

  void onH5PageLoadSuccess();

  void onH5PageLoadFailed(String error);

  void onInteractiveShowSuccess();

  void onInteractiveShowFailed(String error);

  void onClickInteractive();

  void onAdSelectShowSuccess(int progress);

  void onAdShown(String unitId, String offerId, String uniqueId, int adType);

  void onAdSelected(String unitId, String offerId, String uniqueId, int adType);
}
