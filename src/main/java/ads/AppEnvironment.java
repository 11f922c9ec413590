package ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.core.AppContext;

// Environment of the ad layer: the application context (set by the app's init) and debug state.
public class AppEnvironment {

    public static Context getContext() {
        return AppContext.getContext();
    }

    public static boolean isDebug(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isReady() {
        return getContext() != null;
    }
}
