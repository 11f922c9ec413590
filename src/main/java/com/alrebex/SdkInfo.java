package com.alrebex;

// The app id the SDK was initialised with.
public final class SdkInfo {
    public static final SdkInfo INSTANCE = new SdkInfo();
    private volatile String sdkId = "";

    private SdkInfo() {
    }

    public String getSdkId() {
        return sdkId;
    }

    void setSdkId(String sdkId) {
        this.sdkId = sdkId;
    }
}
