package com.alrebex;

// Whether SDK init has succeeded (the state InitState keeps).
public final class SdkState {
    public static final SdkState INSTANCE = new SdkState();

    private SdkState() {
    }

    public boolean isInitialized() {
        return InitState.getInitState() == 1;
    }
}
