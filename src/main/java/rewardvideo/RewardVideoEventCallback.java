package rewardvideo;

import com.alrebex.PlayerError;

import ads.AdInfo;

// Show-time events of a reward video ad.
public interface RewardVideoEventCallback {
  void onShow(AdInfo adInfo);

  void onShowFailed(AdInfo adInfo, PlayerError error);

  void onClick(AdInfo adInfo);

  void onClose(AdInfo adInfo);

  void onReward(AdInfo adInfo);
}
