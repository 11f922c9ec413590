package api;

import androidx.annotation.NonNull;

// Loads splash ads for a unit.
public abstract class AdProvider {
  public abstract void load(@NonNull String unitId, int timeout, double templateId,
                            @NonNull AdListeners.SplashListener adListener);

  public abstract void load(@NonNull String unitId, int timeout,
                            @NonNull AdListeners.SplashListener adListener);
}
