package offer.model;

// What the click module needs from a clicked offer.
public abstract class Offer {
  public abstract String getOfferId();

  public abstract String getPackageName();

  public abstract String getUniqueId();

  public abstract int getOpenType();

  public abstract String getJumpUrl();

  public abstract boolean isClickable();
}
