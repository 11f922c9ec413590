package flowicon;

import com.alrebex.PlayerError;

import ads.AdInfo;

// Events of a shown floating icon.
public interface FlowIconEventCallback {
  void onCreated(AdInfo adInfo);

  void onCreateFailed(AdInfo adInfo, PlayerError error);

  void onShow(AdInfo adInfo);

  void onShowFailed(AdInfo adInfo, PlayerError error);

  void onHide(AdInfo adInfo);

  void onDismiss(AdInfo adInfo);

  void onClick(AdInfo adInfo);
}
