package store;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ad.listener.AdEventListener;

// Event listeners of interactive offers opened in the in-app browser, keyed by the click's unique id.
public final class UnitStore {
  public static final Map<String, AdEventListener> units = new ConcurrentHashMap<>();

  private UnitStore() {}
}
