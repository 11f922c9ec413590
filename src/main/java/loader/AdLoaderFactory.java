package loader;

// Base of the interstitial loader factory: a load with or without a price (bid floor).
public abstract class AdLoaderFactory {
    public abstract void load(String unitId, AdCallbacks.LoadListener adListener);

    public abstract void load(String unitId, double price, AdCallbacks.LoadListener adListener);
}
