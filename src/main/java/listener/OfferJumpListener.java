package listener;

import content.AdContent;

// Progress of a splash click jump.
public interface OfferJumpListener {
  void onStart(AdContent adContent);

  void onClickJumpSuccess(AdContent adContent, AdContent.ClickResult clickResult);

  void onClickJumpFailure(AdContent adContent, AdContent.ClickResult clickResult);

  void onJump2TargetSuccess(AdContent adContent, AdContent.ClickResult clickResult);

  void onJump2TargetFailure(AdContent adContent, AdContent.ClickResult clickResult);
}
