package ad.core;

// Loads native icon ads for a unit.
public abstract class AdProvider {
  public abstract void load(String unitId, AdLoader.LoadListener adListener);
}
