package com.alrebex;

import android.content.Context;

import env.AppEnvironment;

import annotations.NonNull2;

public final class SdkContextProvider implements AppEnvironment {

    SdkContextProvider() {}

    @Override
    @NonNull2
    public Context getApplicationContext() {
        Context context = SdkManager.getInstance().getContext();
        return context;
    }

    @Override
    public boolean isDebug() {
        return SdkConfig.DebugFlags.debug;
    }
}
