package callback;

import click.AdClick;

// Progress of a banner click jump.
public interface ClickCallback {
  void onStart(AdClick clickAd);

  void onClickJumpSuccess(AdClick clickAd, AdClick.Result clickInfo);

  void onClickJumpFailure(AdClick clickAd, AdClick.Result clickInfo);

  void onJump2TargetSuccess(AdClick clickAd, AdClick.Result clickInfo);

  void onJump2TargetFailure(AdClick clickAd, AdClick.Result clickInfo);
}
