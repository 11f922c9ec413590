package com.alrebex;

import androidx.annotation.Nullable;

// Outcome of SDK initialisation, as reported to the game bridge.
public final class SdkInitializer {
  private SdkInitializer() {}

  public interface Callback {
    void onSuccess();

    void onFailure(@Nullable PlayerError error);
  }
}
