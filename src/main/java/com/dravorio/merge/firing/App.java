package com.dravorio.merge.firing;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.ads.AnalyticsBridge;
import app.globals.AppGlobals;

import com.google.gson.Gson;

/**
 * The Application: holds the process-wide values the game bridge reads and starts everything the app starts with.
 */
public class App extends Application {

    public static App instance;
    public static String UID = "";
    public static String INVITE_CODE = "";
    public static volatile boolean isfetchedIDFA = false;

    public static Gson getGson() {
        return AppGlobals.GSON;
    }

    /**
     * An uncaught exception thrown from inside Google Play services code.
     */
    public boolean isGMSException(Thread thread, Throwable throwable) {
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            for (StackTraceElement element : t.getStackTrace()) {
                if (element.getClassName().startsWith("com.google.android.gms")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        core.AppContext.context = this;
        core.ContextHolder.context = this;
        app.core.AppContext.init(this);
        app.core.ContextHolder.init(this);
        core.SdkGlobals.launchActivityClass = UnityPlayerActivity.class;
        registerActivityLifecycleCallbacks(new CurrentActivityTracker());

        Thread.setDefaultUncaughtExceptionHandler(new GmsExceptionHandler(this, Thread.getDefaultUncaughtExceptionHandler()));
        new AdvertisingIdThread(this).start();
        InstallReferrerManager.getInstance().init(this);

        AnalyticsBridge.getInstance().init(this);
    }

    /**
     * Keeps the activity in front for the push receiver.
     */
    static final class CurrentActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            core.SdkGlobals.currentActivity = activity;
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            core.SdkGlobals.currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (core.SdkGlobals.currentActivity == activity) {
                core.SdkGlobals.currentActivity = null;
            }
        }
    }
}
