package adload;

// Base of the reward video loader: a load with or without a bid floor.
public abstract class BaseAdLoader {
    public abstract void load(String unitId, double bid, AdLoadCallbacks.LoadListener adListener);

    public abstract void load(String unitId, AdLoadCallbacks.LoadListener adListener);
}
