/*
 * Receives every activity lifecycle event from the Application and passes it on, in registration
 * order, to the listeners in the SdkManager's lifecycleCallbacks list. Created, started and
 * resumed events first record the activity as the manager's current activity, so that slot holds
 * the activity that most recently came forward. The other four events only forward.
 * SdkManager.init registers one instance with the Application, and other code adds listeners
 * through registerCallback.
 */
package com.alrebex;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;

class ActivityCallbackDispatcher implements Application.ActivityLifecycleCallbacks {

    /**
     * Shared with SdkManager, it supplies both the listener list and the current-activity slot.
     */
    final SdkManager manager;

    ActivityCallbackDispatcher(SdkManager manager) {
        this.manager = manager;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Tracking runs before forwarding, so a listener that calls getCurrentActivity during this
        // event already sees this activity.
        SdkManager.trackActivity(manager, activity);
        // The list is a CopyOnWriteArrayList, so this iterator walks a snapshot. A listener may
        // register or unregister during dispatch without a ConcurrentModificationException, and
        // the change applies from the next event.
        Iterator iterator = manager.lifecycleCallbacks.iterator();
        while (iterator.hasNext()) {
            Application.ActivityLifecycleCallbacks callbacks = (Application.ActivityLifecycleCallbacks) iterator.next();
            callbacks.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        SdkManager.trackActivity(manager, activity);
        Iterator iterator = manager.lifecycleCallbacks.iterator();
        while (iterator.hasNext()) {
            Application.ActivityLifecycleCallbacks callbacks = (Application.ActivityLifecycleCallbacks) iterator.next();
            callbacks.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        SdkManager.trackActivity(manager, activity);
        Iterator iterator = manager.lifecycleCallbacks.iterator();
        while (iterator.hasNext()) {
            Application.ActivityLifecycleCallbacks callbacks = (Application.ActivityLifecycleCallbacks) iterator.next();
            callbacks.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // Pausing neither clears nor changes the current activity; it stays until another activity
        // is created, started or resumed.
        Iterator iterator = manager.lifecycleCallbacks.iterator();
        while (iterator.hasNext()) {
            Application.ActivityLifecycleCallbacks callbacks = (Application.ActivityLifecycleCallbacks) iterator.next();
            callbacks.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        Iterator iterator = manager.lifecycleCallbacks.iterator();
        while (iterator.hasNext()) {
            Application.ActivityLifecycleCallbacks callbacks = (Application.ActivityLifecycleCallbacks) iterator.next();
            callbacks.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        Iterator iterator = manager.lifecycleCallbacks.iterator();
        while (iterator.hasNext()) {
            Application.ActivityLifecycleCallbacks callbacks = (Application.ActivityLifecycleCallbacks) iterator.next();
            callbacks.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        Iterator iterator = manager.lifecycleCallbacks.iterator();
        while (iterator.hasNext()) {
            Application.ActivityLifecycleCallbacks callbacks = (Application.ActivityLifecycleCallbacks) iterator.next();
            callbacks.onActivityDestroyed(activity);
        }
    }
}
