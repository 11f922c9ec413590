package config;

import com.alrebex.PlayerError;

import ads.AdInfo;

// Outcome of creating a floating window.
public interface FlowListener {
  void onFlowShown(String unitId);

  void onFlowError(AdInfo adInfo, PlayerError error);
}
