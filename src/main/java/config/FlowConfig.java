package config;

import android.view.View;

// How a floating window is shown: its listener and, when animated, the view that pulses on it.
public final class FlowConfig {
  private final FlowListener listener;
  private final boolean animated;
  private final View overlay;

  public FlowConfig(FlowListener listener, boolean animated, View overlay) {
    this.listener = listener;
    this.animated = animated;
    this.overlay = overlay;
  }

  public FlowListener getListener() {
    return listener;
  }

  public boolean isAnimated() {
    return animated;
  }

  public View getOverlay() {
    return overlay;
  }
}
