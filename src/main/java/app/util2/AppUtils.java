package app.util2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

// Preference and intent helpers shared by the ad and config code.
public class AppUtils {

    public static int getInt(Context context, String key, int defaultValue) {
        return analytics.AppUtils.getInt(context, key, defaultValue);
    }

    public static void saveInt(Context context, String key, int value) {
        analytics.AppUtils.setInt(context, key, value);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return analytics.AppUtils.getLong(context, key, defaultValue);
    }

    public static void saveLong(Context context, String key, long value) {
        analytics.AppUtils.setLong(context, key, value);
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        return analytics.AppUtils.getFloat(context, key, defaultValue);
    }

    public static void saveFloat(Context context, String key, float value) {
        analytics.AppUtils.setFloat(context, key, value);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return analytics.AppUtils.getString(context, key, defaultValue);
    }

    public static void saveString(Context context, String key, String value) {
        analytics.AppUtils.setString(context, key, value);
    }

    public static boolean isMainProcess(Context context) {
        int pid = android.os.Process.myPid();
        android.app.ActivityManager manager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return true;
        }
        for (android.app.ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return TextUtils.equals(info.processName, context.getPackageName());
            }
        }
        return true;
    }

    public static void openUrl(Activity activity, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void openMarketPage(Activity activity, String packageName, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (!TextUtils.isEmpty(url)) {
                openUrl(activity, url);
            }
        }
    }
}
