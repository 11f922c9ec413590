package api;

import android.content.Context;

// Loads native ads for a unit.
public abstract class AdLoader {
  public abstract void loadAd(Context context, String unitId, int requestCount, double ratio,
                              AdCallbacks.AdListener adListener);

  public abstract void loadAd(Context context, String unitId, int requestCount,
                              AdCallbacks.AdListener adListener);
}
