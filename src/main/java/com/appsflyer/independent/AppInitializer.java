package com.appsflyer.independent;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// The SDK's process state: the application context (every process), the context holders of the main process,
// the activity in front, and the main-thread handler.
public class AppInitializer {
    private static Context context;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void prepare(Application application) {
        context = application.getApplicationContext();
    }

    public static void init(Application application) {
        app.core.AppContext.init(application);
        app.core.ContextHolder.init(application);
    }

    public static void prepareActivity(Activity activity) {
        app.core.AppContext.setActivity(activity);
    }

    public static Handler getHandler() {
        return handler;
    }

    public static Context getContext() {
        return context;
    }
}
