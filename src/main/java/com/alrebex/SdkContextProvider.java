/*
 * Implements AppEnvironment from SdkManager and SdkConfig. The context comes from
 * SdkManager.getContext, so it throws until init has run, and the debug value mirrors
 * DebugFlags.debug.
 */
package com.alrebex;

import android.content.Context;

import env.AppEnvironment;

import androidx.annotation.NonNull;

public final class SdkContextProvider implements AppEnvironment {

    SdkContextProvider() {}

    @Override
    @NonNull
    public Context getApplicationContext() {
        Context context = SdkManager.getInstance().getContext();
        return context;
    }

    @Override
    public boolean isDebug() {
        return SdkConfig.DebugFlags.debug;
    }
}
