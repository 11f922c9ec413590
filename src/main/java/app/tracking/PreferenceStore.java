/*
 * Wraps one lazily opened private SharedPreferences file with typed getters and setters, plus
 * helpers that put values into a JSONObject and swallow errors. Each accessor returns the default,
 * or does nothing, when the context is null. Otherwise it goes through getSharedPreferences, so
 * the first non-null context decides which file is used for the rest of the process. Setters write
 * with commit, which blocks until the value is stored.
 */
package app.tracking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import org.json.JSONObject;

import text.StringDecoder;

/**
 * Silences the lint warning that recommends apply, since each setter here writes with commit.
 */
@SuppressLint("ApplySharedPref")
public class PreferenceStore {
    /**
     * Cached handle shared by all calls; it stays null until the first getSharedPreferences call.
     */
    private static SharedPreferences prefs = null;

    public static void setBoolean(Context context, String key, boolean value) {
        if (context == null)
            return;
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(key, value).commit();
    }

    public static void setFloat(Context context, String key, float value) {
        if (context == null)
            return;
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putFloat(key, value).commit();
    }

    public static void setInt(Context context, String key, int value) {
        if (context == null)
            return;
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(key, value).commit();
    }

    public static void setString(Context context, String key, String value) {
        if (context == null)
            return;
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(key, value).commit();
    }

    /**
     * Synchronized so the null check and the assignment of prefs happen as one step; later calls
     * ignore their context and return the cached instance.
     */
    private static synchronized SharedPreferences getSharedPreferences(
            Context context) {
        if (prefs == null) {
            // The file name is the package name with a decoded suffix appended, so each app
            // package gets its own file.
            prefs = context.getSharedPreferences(
                    context.getPackageName() + StringDecoder.decode(new byte[]{ }, ""),
                    Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * Tests the FLAG_DEBUGGABLE bit of the application flags. Unlike the other methods there is no
     * null check, so context must be non-null.
     */
    public static boolean isDebug(Context context){
        return ( 0 != ( context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE ) );
    }


    public static float getFloat(Context context, String key, float defaultValue) {
        if (context == null)
            return defaultValue;
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getFloat(key, defaultValue);

    }

    public static int getInt(Context context, String key, int defaultValue) {
        if (context == null)
            return defaultValue;
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getInt(key, defaultValue);
    }

    public static void setLong(Context context, String key,
                                       long value) {
        if (context == null)
            return;
        getSharedPreferences(context).edit().putLong(key, value).commit();
    }

    /**
     * defaultValue may be null only when context is null; otherwise it is unboxed to pass to
     * getBoolean.
     */
    public static Boolean getBoolean(Context context, String key, Boolean defaultValue) {
        if (context == null)
            return defaultValue;
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getBoolean(key, defaultValue);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        if (context == null)
            return defaultValue;
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getLong(key, defaultValue);
    }

    public static  String getString(Context context, String key, String defaultValue) {
        if (context == null)
            return defaultValue;
        SharedPreferences prefs = getSharedPreferences(context);
        // A value of another type stored under the same key makes getString throw
        // ClassCastException, which is answered with the default.
        try {
            return prefs.getString(key, defaultValue);
        } catch (ClassCastException e) {
            // while the hidden key names are empty, keys of different types meet under one name
            return defaultValue;
        }
    }

    /**
     * Each putJson helper prints and discards any exception from put, such as one for a null key
     * or a null obj, so the entry is simply left out.
     */
    public static void putJsonBoolean(JSONObject obj, String key, boolean value) {
        try {
            obj.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * With org.json, putting a null value removes any existing entry for the key instead of
     * storing a JSON null.
     */
    public static void putJsonObject(JSONObject obj, String key, Object value) {
        try {
            obj.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putJsonLong(JSONObject obj, String key, long value) {
        try {
            obj.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putJsonString(JSONObject obj, String key, String value) {
        try {
            obj.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putJsonInt(JSONObject obj, String key, int value) {
        try {
            obj.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A NaN or infinite value makes put throw JSONException, so no entry is written for the key.
     */
    public static void putJsonDouble(JSONObject obj, String key, double value) {
        try {
            obj.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
