package rewardvideo;

// A loaded reward video ad as the game bridge uses it.
public interface RewardVideoAd {
  boolean isReady();

  void show();

  void release();

  void setCustomData(String text);

  void addListener(RewardVideoListener listener);

  // The bridge's listener form: the reward is earned at onNearEnd.
  default void setEventListener(final RewardVideoEventCallback listener) {
    addListener(new RewardVideoListener() {
      @Override
      public void onShow(ads.AdInfo adInfo) {
        listener.onShow(adInfo);
      }

      @Override
      public void onShowFailed(ads.AdInfo adInfo, com.alrebex.PlayerError error) {
        listener.onShowFailed(adInfo, error);
      }

      @Override
      public void onClick(ads.AdInfo adInfo) {
        listener.onClick(adInfo);
      }

      @Override
      public void onClose(ads.AdInfo adInfo) {
        listener.onClose(adInfo);
      }

      @Override
      public void onNearEnd(ads.AdInfo adInfo) {
        listener.onReward(adInfo);
      }
    });
  }
}
