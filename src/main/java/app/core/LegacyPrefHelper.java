/*
 * Wraps one private SharedPreferences file with typed static getters and setters, plus helpers
 * that read the app's debuggable flag, manifest metadata, package info and version code.
 * getSharedPreferences opens the file on first use and caches it in a static field, so every later
 * accessor shares that instance. Setters write each value at once with commit, which the
 * SuppressLint annotation allows.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import text.StringDecoder;

@SuppressLint("ApplySharedPref")
public class LegacyPrefHelper {

    /**
     * Opened once and then reused, whatever context later calls pass in.
     */
    private static SharedPreferences sharedPrefs;

    public static void setBoolean(Context context, String key, boolean value) {
        // A null context makes every preference setter do nothing and every preference getter
        // return its default.
        if (context == null) {
            return;
        }

        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        getSharedPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static void setFloat(Context context, String key, float value) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putFloat(key, value).commit();
    }

    public static void setInt(Context context, String key, int value) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putInt(key, value).commit();
    }

    public static void setString(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putString(key, value).commit();
    }

    /**
     * Synchronized so that concurrent first calls open the file only once. The file name is the
     * first context's package name followed by a decoded suffix.
     */
    private static synchronized SharedPreferences getSharedPreferences(Context context) {
        if (sharedPrefs == null) {
            sharedPrefs = context.getSharedPreferences(context.getPackageName() + StringDecoder.decode(new byte[] {  }, ""), Context.MODE_PRIVATE);
        }
        return sharedPrefs;
    }

    public static boolean isDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getMetaDataString(Context context, String key) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            // Returns null when the key is absent. Any exception, including one from a missing
            // metaData bundle, is printed and yields an empty string.
            return bundle.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    public static  PackageInfo getPackageInfo(Context context){
        PackageInfo pInfo = null;
        PackageManager manager = context.getPackageManager();


        try {
            // Flags 0 request only basic package info; on NameNotFoundException the method returns
            // null.
            pInfo = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pInfo;
    }
    public static int getVersionCode(Context context) {
        // On API 28 and above it uses getLongVersionCode. The long passes through String to
        // parseInt, which throws NumberFormatException for values outside int range.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Integer.parseInt(String.valueOf(LegacyPrefHelper.getPackageInfo(context).getLongVersionCode()));
        } else {
            return Integer.parseInt(String.valueOf(LegacyPrefHelper.getPackageInfo(context).versionCode));
        }
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getSharedPreferences(context).getFloat(key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getSharedPreferences(context).getInt(key, defaultValue);
    }

    public static void setLong(Context context, String key, long value) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putLong(key, value).commit();
    }

    public static Boolean getBoolean(Context context, String key, Boolean defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        // defaultValue is unboxed here, so it must be non-null whenever context is non-null.
        return getSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getSharedPreferences(context).getLong(key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getSharedPreferences(context).getString(key, defaultValue);
    }

}
