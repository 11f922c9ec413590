package ads;

import androidx.annotation.NonNull;

// Identifies the ad unit (placement) a load or show event belongs to.
public class AdInfo {
  private final String unitId;

  public AdInfo(String unitId) {
    this.unitId = unitId;
  }

  public String getUnitId() {
    return unitId;
  }

  public String getAdUnitId() {
    return unitId;
  }

  public String getPlacementId() {
    return unitId;
  }

  @NonNull
  @Override
  public String toString() {
    return unitId;
  }
}
