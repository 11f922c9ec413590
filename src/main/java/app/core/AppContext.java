/*
 * Holds static references to a Context and an Activity, which stay null until init and setActivity
 * run, plus one Handler bound to the main looper.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppContext {
    private static Context context;

    private static Activity activity;

    /**
     * Work posted to this Handler runs on the main thread, whichever thread posts it.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());


    public static Activity getActivity() {
        return activity;
    }

    public static Context getContext() {
        return context;
    }

    public static Handler getHandler() {
        return HANDLER;
    }

    public static void init(Context context){
        AppContext.context = context;
    }

    public static void setActivity(Activity activity){
        AppContext.activity = activity;
    }
}
