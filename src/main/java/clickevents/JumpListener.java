package clickevents;

import clickstate.AdInstance;

// Progress of a native ad click jump.
public interface JumpListener {
  void onStart(AdInstance adInstance);

  void onJumpSuccess(AdInstance adInstance, AdInstance.JumpError jumpError);

  void onJumpFailure(AdInstance adInstance, AdInstance.JumpError jumpError);

  void onJump2TargetSuccess(AdInstance adInstance, AdInstance.JumpError jumpError);

  void onJump2TargetFailure(AdInstance adInstance, AdInstance.JumpError jumpError);
}
