package analytics;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

import app.analytics2.DebugLog;
import text.StringDecoder;

@SuppressLint("ApplySharedPref")
public class AppUtils {
    private static SharedPreferences prefs;

    public static String postJson(String url, String json) {
        try {
            HttpURLConnection conn = (HttpURLConnection)
                    new URL(url).openConnection();
            conn.setRequestMethod(StringDecoder.decode(new byte[]{}, ""));
            conn.setReadTimeout(5000);
            conn.setConnectTimeout(5000);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);

            OutputStream os = conn.getOutputStream();
            os.write(json.getBytes());
            os.flush();

            int code = conn.getResponseCode();
            DebugLog.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + code);

            if (code == 200) {
                InputStream is = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                return sb.toString();
            } else {
                DebugLog.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + code
                        + StringDecoder.decode(new byte[]{}, "") + url);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getActiveNetworkName(Context context) {
        if (context == null) {
            return "";
        }
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        if (cm == null) {
            return "";
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return StringDecoder.decode(new byte[]{}, "");
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                String name = info.getExtraInfo();
                if (name != null) {
                    name = normalizeSpaces(name);
                }
                return TextUtils.isEmpty(name)
                        ? StringDecoder.decode(new byte[]{}, "")
                        : name;
            } else {
                return StringDecoder.decode(new byte[]{}, "");
            }
        } else {
            return StringDecoder.decode(new byte[]{}, "");
        }
    }

    public static boolean isProxy() {
        Properties props = System.getProperties();
        String host = props.getProperty(StringDecoder.decode(new byte[]{}, ""));
        String port = props.getProperty(StringDecoder.decode(new byte[]{}, ""));
        String proxyHost = props.getProperty(StringDecoder.decode(new byte[]{}, ""));
        String proxyPort = props.getProperty(StringDecoder.decode(new byte[]{}, ""));
        if (host != null || port != null || proxyHost != null || proxyPort != null) {
            return true;
        }
        return false;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            Intent i = context.getPackageManager().getLaunchIntentForPackage(packageName);
            return i != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getMetaDataString(Context context, String key) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(
                    context.getPackageName(),
                    PackageManager.GET_META_DATA
            );
            return appInfo.metaData.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void launchApp(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
            if (launchIntent != null) {
                if (packageName.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    ComponentName cn = new ComponentName(
                            StringDecoder.decode(new byte[]{}, ""),
                            StringDecoder.decode(new byte[]{}, "")
                    );
                    launchIntent.setComponent(cn);
                }
                context.startActivity(launchIntent);
            } else {
                Toast.makeText(
                        context,
                        StringDecoder.decode(new byte[]{}, ""),
                        Toast.LENGTH_SHORT
                ).show();
            }
        } catch (Exception e) {
            Toast.makeText(
                    context,
                    StringDecoder.decode(new byte[]{}, ""),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    public static void setString(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putString(key, value).commit();
    }

    public static void setBoolean(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static void setInt(Context context, String key, int value) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putInt(key, value).commit();
    }

    public static void setFloat(Context context, String key, float value) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putFloat(key, value).commit();
    }

    public static void setLong(Context context, String key, long value) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putLong(key, value).commit();
    }

    public static String getString(Context context, String key, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        try {
            return getSharedPreferences(context).getString(key, defaultValue);
        } catch (ClassCastException e) {
            // a value stored under this key with another type reads as the default
            return defaultValue;
        }
    }

    public static Boolean getBoolean(Context context, String key, Boolean defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        try {
            return getSharedPreferences(context).getInt(key, defaultValue);
        } catch (ClassCastException e) {
            // a value stored under this key with another type reads as the default
            return defaultValue;
        }
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getSharedPreferences(context).getFloat(key, defaultValue);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        try {
            return getSharedPreferences(context).getLong(key, defaultValue);
        } catch (ClassCastException e) {
            // a value stored under this key with another type reads as the default
            return defaultValue;
        }
    }

    private static synchronized SharedPreferences getSharedPreferences(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(
                    context.getPackageName() + StringDecoder.decode(new byte[]{}, ""),
                    Context.MODE_PRIVATE
            );
        }
        return prefs;
    }

    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }

    public static int getCurrentTime() {
        return (int) (System.currentTimeMillis() / 1000L);
    }

    public static boolean hasVpnInterface() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface iface = interfaces.nextElement();
                String name = iface.getName();
                if (name == null) {
                    name = "";
                }
                if (name.contains(StringDecoder.decode(new byte[]{}, ""))
                        || name.equals(StringDecoder.decode(new byte[]{}, ""))
                        || name.contains(StringDecoder.decode(new byte[]{}, ""))) {
                    return true;
                }
            }
        } catch (SocketException e) {
            Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        }
        return false;
    }

    public static String normalizeSpaces(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        return input.replaceAll(StringDecoder.decode(new byte[]{}, ""), " ").trim();
    }

    public static void bypassHiddenApi() {
        Class<?> clazz;
        Object vmRuntime;
        try {
            Class.forName(StringDecoder.decode(new byte[]{}, ""))
                    .getDeclaredConstructor(String.class)
                    .setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            clazz = Class.forName(StringDecoder.decode(new byte[]{}, ""));
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, ""));
            method.setAccessible(true);
            vmRuntime = method.invoke(null);

            Field field = clazz.getDeclaredField(StringDecoder.decode(new byte[]{}, ""));
            field.setAccessible(true);
            field.setBoolean(vmRuntime, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
