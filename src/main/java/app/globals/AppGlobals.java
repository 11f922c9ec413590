/*
 * Keeps app-wide static state that any class can read or replace: an app listener, the current
 * activity with its class, one shared Gson instance, and string key constants. Nothing is
 * synchronized, so the last writer wins.
 */
package app.globals;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 全局变量, 所有跟随app生命周期的变量, 均可以存储在此.
 *
 */

public class AppGlobals {

    public static app.listener.AppListener listener;

    public static Activity activity;

    public static final String KEY_FACEBOOK_UID = "KEY_FACEBOOK_UID";

    public static final String KEY_ADWORDS_REFERRER = "KEY_ADWORDS_REFERRER";

    public static final String LAUNCHER_TYPE = "LAUNCHER_TYPE";

    public static final String FIREBASE_TOKEN = "FIREBASE_TOKEN";

    public static final String KEY_FIRST_INSTALL = "KEY_FIRST_INSTALL";

    public static final String KEY_IDFA = "KEY_IDFA";

    public static final String EMPTY_KEY = "";

    public static final String KEY_UID = "KEY_UID";

    public static final String KEY_REPORT_ERROR = "KEY_REPORT_ERROR";

    public static final String KEY_ADFLY_DAY_TIME = "KEY_ADFLY_DAY_TIME";

    public static final String KEY_ADFLY_VIDEO_COUNT = "KEY_ADFLY_VIDEO_COUNT";

    /**
     * Class of the activity last passed to {@link #setActivity(Activity)}.
     */
    public static Class activityClass = null;
    /**
     * Built once with default Gson settings and reused by every caller.
     */
    public static Gson GSON = new GsonBuilder().create();

    public static void setListener(app.listener.AppListener listener) {
        AppGlobals.listener = listener;
    }

    public static void setActivity(Activity act) {
        // The activity and its class are set together, so activityClass always matches the last
        // activity passed in; a null act throws NullPointerException at getClass.
        activity = act;
        activityClass = act.getClass();
    }
}
