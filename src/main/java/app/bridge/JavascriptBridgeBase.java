/*
 * Records a bridge's name once, taken from the subclass at construction.
 */
package app.bridge;

import androidx.annotation.NonNull;

public abstract class JavascriptBridgeBase implements bridge.JsBridge {
  /**
   * Runs during superclass construction, before subclass fields are assigned.
   */
  @NonNull
  private String bridgeName = defaultBridgeName();

  @NonNull
  public abstract String defaultBridgeName();

  @NonNull
  public final String getBridgeName() {
    return bridgeName;
  }
}
