package ad.listener;

import ad.model.AdClickData;

// Progress of a native icon click jump.
public interface JumpListener {
  void onClickJumpSuccess(AdClickData clickData, AdClickData.JumpError error);

  void onClickJumpFailure(AdClickData clickData, AdClickData.JumpError error);

  void onJump2TargetSuccess(AdClickData clickData, AdClickData.JumpError error);

  void onJump2TargetFailure(AdClickData clickData, AdClickData.JumpError error);

  void onJumpCompleted(AdClickData clickData);
}
