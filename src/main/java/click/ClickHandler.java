package click;

import android.content.Context;

import clickevents.JumpListener;
import clickstate.AdInstance;
import data.AdData;
import jump.OfferJumper;
import provider.ClickTargetProvider;

// Handles a native ad click: opens the offer and reports the jump.
public final class ClickHandler {
  private final Context context;
  private final String unitId;

  public ClickHandler(Context context, String unitId) {
    this.context = context;
    this.unitId = unitId;
  }

  public void handleClick(ClickTargetProvider offer, JumpListener listener) {
    ClickTarget target = offer.createClickTarget();
    AdInstance instance = new AdInstance(new AdData(target.getUniqueId()));
    listener.onStart(instance);
    String error = OfferJumper.open(context, unitId, target);
    if (error == null) {
      listener.onJumpSuccess(instance, null);
      listener.onJump2TargetSuccess(instance, null);
    } else {
      listener.onJumpFailure(instance, new AdInstance.JumpError(error));
    }
  }
}
