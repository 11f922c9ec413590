/*
 * A process-wide singleton holding the application context, the current activity and a list of
 * lifecycle listeners. RSDKInitializer calls init, which stores the context and registers an
 * ActivityCallbackDispatcher to track activities and forward events. Both references are weak, so
 * the manager does not keep an activity or the context alive.
 */
package com.alrebex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SdkManager {

    private WeakReference<Context> contextRef = null;
    private WeakReference<Activity> activityRef;
    final List<Application.ActivityLifecycleCallbacks> lifecycleCallbacks = new CopyOnWriteArrayList<>();

    // Package-level entry so the lifecycle dispatcher can update the private current-activity reference.
    static void trackActivity(SdkManager manager, Activity activity) {
        manager.setCurrentActivity(activity);
    }

    private SdkManager() {}

    public static SdkManager getInstance() {
        return SdkManager.InstanceHolder.instance;
    }

    /**
     * Throws until init has run. After that it may still return null if the weakly held context
     * has been collected.
     */
    public Context getContext() {
        if (contextRef == null) {
            throw new NullPointerException("Please check RSDKInitializer is exist in AndroidManifest and invoke init method after application attachBaseContext method");
        }
        return contextRef.get();
    }

    private void setContext(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public void init(Application application) {
        setContext(application);
        registerActivityCallbacks(application);
    }

    public Activity getCurrentActivity() {
        return activityRef == null ? null : activityRef.get();
    }

    public void registerCallback(Application.ActivityLifecycleCallbacks callbacks) {
        // Skips a listener already in the list (compared by equals), so registering twice does not
        // deliver each event twice.
        if (!lifecycleCallbacks.contains(callbacks)) {
            lifecycleCallbacks.add(callbacks);
        }
    }

    public void unregisterCallback(Application.ActivityLifecycleCallbacks callbacks) {
        lifecycleCallbacks.remove(callbacks);
    }

    private void registerActivityCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityCallbackDispatcher(this));
    }

    private void setCurrentActivity(Activity activity) {
        if (activityRef != null) {
            // Reporting the same activity again, as happens on created, started and resumed, keeps
            // the existing reference instead of making a new one.
            if (activityRef.get() == activity) {
                return;
            }
            activityRef.clear();
        }
        activityRef = new WeakReference<>(activity);
    }

    /**
     * The instance is built the first time getInstance touches this holder, and JVM class
     * initialization makes only one.
     */
    private static final class InstanceHolder {
        private static final SdkManager instance = new SdkManager();
    }
}
