package com.alrebex;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import annotations.NonNull2;
import annotations.Nullable2;

// No-op lifecycle callbacks; subclasses override only what they need.
public class EmptyActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(@NonNull2 Activity activity, @Nullable2 Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull2 Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull2 Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull2 Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull2 Activity activity, @NonNull2 Bundle outState) {
    }

    @Override
    public void onActivityStarted(@NonNull2 Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull2 Activity activity) {
    }
}
