package ad.click;

import android.content.Context;

import ad.listener.AdEventListener;
import ad.listener.JumpListener;
import ad.model.AdClickData;
import click.ClickTarget;
import jump.OfferJumper;
import nativeicon.NativeIconInfo;
import offer.model.Offer;
import store.UnitStore;

// Handles a native icon click: opens the offer and reports the jump; with interactive set, the
// page's events go to the given listener.
public final class ClickAction {
  private final Context context;
  private final String unitId;

  public ClickAction(Context context, String unitId) {
    this.context = context;
    this.unitId = unitId;
  }

  public void perform(NativeIconInfo iconInfo, JumpListener listener, boolean interactive,
                      AdEventListener eventListener) {
    Offer offer = iconInfo.toOffer();
    String uniqueId = offer.getUniqueId();
    ClickTarget target = new ClickTarget() {
      @Override
      public String getOfferId() {
        return offer.getOfferId();
      }

      @Override
      public int getOpenType() {
        return offer.getOpenType();
      }

      @Override
      public String getPackageName() {
        return offer.getPackageName();
      }

      @Override
      public String getClickUrl() {
        return offer.getJumpUrl();
      }

      @Override
      public String getUniqueId() {
        return uniqueId;
      }

      @Override
      public boolean isEnabled() {
        return offer.isClickable();
      }
    };
    if (interactive && eventListener != null) {
      UnitStore.units.put(uniqueId, eventListener);
    }
    AdClickData data = new AdClickData(offer);
    String error = OfferJumper.open(context, unitId, target);
    if (error == null) {
      listener.onClickJumpSuccess(data, null);
      listener.onJump2TargetSuccess(data, null);
    } else {
      UnitStore.units.remove(uniqueId);
      listener.onClickJumpFailure(data, new AdClickData.JumpError(error));
    }
    listener.onJumpCompleted(data);
  }
}
