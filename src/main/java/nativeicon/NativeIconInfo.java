package nativeicon;

import androidx.annotation.Nullable;

import offer.NativeEntity;
import offer.model.Offer;

// What a loaded native icon shows and opens, taken from its cached offer.
public final class NativeIconInfo {
  public static final Companion Companion = new Companion();

  private final String iconUrl;
  private final String unitId;
  private final String offerId;
  private final String packageName;
  private final int openType;
  private final String jumpUrl;

  private NativeIconInfo(NativeEntity entity) {
    this.iconUrl = entity.getIcon();
    this.unitId = entity.getUnitId();
    this.offerId = entity.getOfferId();
    this.packageName = entity.getPackageName();
    this.openType = entity.getOpenType();
    this.jumpUrl = entity.getClickUrl();
  }

  public String getIconUrl() {
    return iconUrl;
  }

  public String getUnitId() {
    return unitId;
  }

  public String getOfferId() {
    return offerId;
  }

  public String getPackageName() {
    return packageName;
  }

  public int getOpenType() {
    return openType;
  }

  public String getJumpUrl() {
    return jumpUrl;
  }

  public Offer toOffer() {
    return new NativeIconOffer(this);
  }

  public static final class Companion {
    private Companion() {}

    @Nullable
    public NativeIconInfo create(@Nullable NativeEntity entity) {
      if (entity == null || !entity.isValid()) {
        return null;
      }
      return new NativeIconInfo(entity);
    }
  }
}
