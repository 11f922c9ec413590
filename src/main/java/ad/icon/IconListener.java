package ad.icon;

import com.alrebex.PlayerError;

import ads.AdInfo;

// Events of a native icon ad after its click.
public interface IconListener {
  void onShowSuccess(AdInfo adInfo);

  void onShowFailed(AdInfo adInfo, PlayerError error);

  void onReward(AdInfo adInfo);

  void onClose(AdInfo adInfo);

  void onRefresh(AdInfo adInfo, String imgUrl);
}
