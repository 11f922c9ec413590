package click;

import android.content.Context;

import callback.ClickCallback;
import data.AdData;
import jump.OfferJumper;
import provider.ClickTargetProvider;

// Handles a banner click: opens the offer and reports the jump.
public final class OfferClickHandler {
  private final Context context;
  private final String unitId;

  public OfferClickHandler(Context context, String unitId) {
    this.context = context;
    this.unitId = unitId;
  }

  public void handleClick(ClickTargetProvider offer, ClickCallback callback) {
    ClickTarget target = offer.createClickTarget();
    AdClick click = new AdClick(new AdData(target.getUniqueId()));
    callback.onStart(click);
    String error = OfferJumper.open(context, unitId, target);
    if (error == null) {
      callback.onClickJumpSuccess(click, null);
      callback.onJump2TargetSuccess(click, null);
    } else {
      callback.onClickJumpFailure(click, new AdClick.Result(error));
    }
  }
}
