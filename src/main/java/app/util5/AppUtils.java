package app.util5;

import android.content.Context;

// Prefs and app launch for the game bridge: the shared helpers of analytics.AppUtils under the bridge's names.
public class AppUtils {

    public static String loadString(Context context, String key, String defaultValue) {
        return analytics.AppUtils.getString(context, key, defaultValue);
    }

    public static int loadInt(Context context, String key, int defaultValue) {
        return analytics.AppUtils.getInt(context, key, defaultValue);
    }

    public static long loadLong(Context context, String key, long defaultValue) {
        return analytics.AppUtils.getLong(context, key, defaultValue);
    }

    public static void saveString(Context context, String key, String value) {
        analytics.AppUtils.setString(context, key, value);
    }

    public static void saveInt(Context context, String key, int value) {
        analytics.AppUtils.setInt(context, key, value);
    }

    public static void saveLong(Context context, String key, long value) {
        analytics.AppUtils.setLong(context, key, value);
    }

    public static void launchApp(Context context, String packageName) {
        analytics.AppUtils.launchApp(context, packageName);
    }
}
