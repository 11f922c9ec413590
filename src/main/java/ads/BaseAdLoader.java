package ads;

import android.content.Context;

// Base of the banner loader: a load with or without a price (bid floor).
public abstract class BaseAdLoader {
    public abstract void load(Context context, String unitId, double price, AdLoader.Listener adListener);

    public abstract void load(Context context, String unitId, AdLoader.Listener adListener);
}
