package app.bridge;

import app.nullness.NonNull2;

public abstract class JavascriptBridgeBase implements bridge.JsBridge {
  /**
   * This is set before any subclass constructor body runs, so defaultBridgeName must not use
   * subclass fields.
   */
  @NonNull2
  private String bridgeName = defaultBridgeName();

  @NonNull2
  public abstract String defaultBridgeName();

  @NonNull2
  public final String getBridgeName() {
    return bridgeName;
  }
}
