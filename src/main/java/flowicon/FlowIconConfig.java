package flowicon;

// How a floating icon is shown: with a close button, with the pulse animation, and who hears its
// events.
public final class FlowIconConfig {
  private final boolean closeable;
  private final boolean animated;
  private final FlowIconEventCallback listener;

  private FlowIconConfig(Builder builder) {
    this.closeable = builder.closeable;
    this.animated = builder.animated;
    this.listener = builder.listener;
  }

  public boolean isCloseable() {
    return closeable;
  }

  public boolean isAnimated() {
    return animated;
  }

  public FlowIconEventCallback getListener() {
    return listener;
  }

  public static final class Builder {
    private boolean closeable;
    private boolean animated;
    private FlowIconEventCallback listener;

    public Builder setCloseable(boolean closeable) {
      this.closeable = closeable;
      return this;
    }

    public Builder setAnimated(boolean animated) {
      this.animated = animated;
      return this;
    }

    public Builder setListener(FlowIconEventCallback listener) {
      this.listener = listener;
      return this;
    }

    public FlowIconConfig build() {
      return new FlowIconConfig(this);
    }
  }
}
