/*
 * Gathers device, app and network identifiers for an Android app, many of them through static
 * getters that fill a private static String field on first use and return it afterwards. A field
 * counts as unset while it is null or empty, so a lookup that yields nothing is tried again on the
 * next call. The advertising ID is filled by AdvertisingIdFetcher on a background task, so its
 * getter can return an empty string at first. The pixel, cache directory, network, process,
 * meta-data and URI helpers keep no state.
 */
package app.util4;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.LocaleList;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.alrebex.SdkConfig;

import tasks.TaskExecutor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfo {

    private static String screenSize = "";
    private static String timeZoneId = "";
    private static String language = "";
    private static String versionName = "";
    private static String versionCode = "";
    private static String androidId = "";
    private static String deviceId = "";
    private static String macAddress = "";
    private static String mnc = "";
    private static String mcc = "";
    /**
     * Package-private so AdvertisingIdFetcher can write it from its background thread; stays empty
     * until such a fetch succeeds.
     */
    static String advertisingId = "";

    /**
     * Splits the SIM operator code into its first three characters (MCC) and the rest (MNC):
     * "310260" gives mcc "310" and mnc "260". An empty operator leaves both fields as they were.
     */
    private static void initSimOperator(Context context) {
        TelephonyManager tm =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = tm.getSimOperator();
        if (!TextUtils.isEmpty(simOperator)) {
            mcc = simOperator.substring(0, 3);
            mnc = simOperator.substring(3);
            if (SdkConfig.DebugFlags.debug) {
                Logger2.INSTANCE.debug("Operate--> MNC: " + mnc + " MCC: " + mcc, "Vendor_SDK");
            }
        }
    }

    /**
     * Reads Settings.Secure.ANDROID_ID and keeps it; a null or empty result is looked up again on
     * the next call.
     */
    public static String getAndroidId(Context context) {
        if (TextUtils.isEmpty(androidId)) {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return androidId;
    }

    public static int getPid() {
        return android.os.Process.myPid();
    }

    /**
     * Divides by display density and adds 0.5 before the cast truncates, which rounds non-negative
     * values: 31 px at density 2.0 gives 15.5 + 0.5, so 16.
     */
    public static int pxToDp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * Same rounding in the other direction: 10 dp at density 1.5 gives 15.0 + 0.5, so 15.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5F);
    }

    public static String getCacheDirPath(String dirName, Application app) {
        return getCacheDirPath(dirName, app, null);
    }

    /**
     * Uses <external storage>/dirName when external storage is mounted, else <app cache
     * dir>/dirName, then appends subDirName when it is non-null. Each missing directory is
     * created, and the path is returned even if mkdirs fails.
     */
    public static String getCacheDirPath(String dirName, Application app, String subDirName) {
        File dir = null;
        File externalDir = Environment.getExternalStorageDirectory();
        if (isSdCardMounted() && externalDir != null) {
            File externalCacheDir = new File(externalDir, dirName);
            if (!externalCacheDir.exists()) {
                externalCacheDir.mkdirs();
            }

            dir = externalCacheDir;
        } else {
            dir = app.getCacheDir();
            File internalCacheDir = new File(dir, dirName);
            if (!internalCacheDir.exists()) {
                internalCacheDir.mkdirs();
            }

            dir = internalCacheDir;
        }

        if (subDirName != null) {
            File subDir = new File(dir, subDirName);
            if (!subDir.exists()) {
                subDir.mkdirs();
            }

            dir = subDir;
        }

        return dir.getAbsolutePath();
    }

    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Cached as "width*height" in pixels, e.g. "1080*1920"; the value from the first call is kept,
     * so a later rotation does not change it.
     */
    public static String getScreenSize(Context context) {
        if (TextUtils.isEmpty(screenSize)) {
            screenSize = getScreenWidth(context) + "*" + getScreenHeight(context);
        }
        return screenSize;
    }

    /**
     * A null context counts as no network; otherwise an active network must exist and report
     * itself available.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        } else {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            return info != null && info.isAvailable();
        }
    }

    /**
     * A failed lookup prints the trace and leaves the field empty, so the next call tries again.
     */
    public static String getVersionName(Context context) {
        if (TextUtils.isEmpty(versionName)) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionName = packageInfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return versionName;
    }

    /**
     * Stores the integer versionCode as text, e.g. 42 becomes "42"; a failure leaves it empty for
     * a later retry.
     */
    public static String getVersionCode(Context context) {
        if (TextUtils.isEmpty(versionCode)) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionCode = String.valueOf(packageInfo.versionCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return versionCode;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }


    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Returns 1 for portrait, 2 for landscape and 0 otherwise.
     */
    public static int getOrientation(Context context) {
        int ori = context.getResources().getConfiguration().orientation;
        if (ori == Configuration.ORIENTATION_PORTRAIT) {
            return 1;
        }
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            return 2;
        }
        return 0;
    }

    /**
     * Without READ_PHONE_STATE it returns whatever is cached, which is empty unless an earlier
     * call had the permission; with it, TelephonyManager is asked until a non-empty ID is stored.
     * Any exception is swallowed and the cached value is returned.
     */
    public static String getDeviceId(Context context) {
        try {
            if (!PermissionUtil.hasPermission(context, android.Manifest.permission.READ_PHONE_STATE)) {
                return deviceId;
            }
            if (TextUtils.isEmpty(deviceId)) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = tm.getDeviceId();
            }
            return deviceId;
        } catch (Exception e) {
            if (SdkConfig.DebugFlags.debug) {
                e.printStackTrace();
            }
        }
        return deviceId;
    }

    /**
     * Walks the running app processes for the given pid and returns that process's name, or null
     * when none matches. The name is also looked up as a package; if that throws, the error is
     * logged and the loop goes on, so such a process yields null.
     */
    public static String getProcessName(Context context, int pid) {
        String processName = null;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        Iterator iterator = activityManager.getRunningAppProcesses().iterator();
        PackageManager packageManager = context.getPackageManager();

        while (iterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo processInfo = (ActivityManager.RunningAppProcessInfo) iterator.next();

            try {
                if (processInfo.pid == pid) {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(processInfo.processName, PackageManager.GET_META_DATA);
                    packageManager.getApplicationLabel(applicationInfo);
                    processName = processInfo.processName;
                    break;
                }
            } catch (Exception e) {
                Log.e(DeviceInfo.class.getName(), e.getMessage(), e);
            }
        }

        return processName;
    }

    /**
     * Returns the current value at once; while it is empty every call schedules another
     * AdvertisingIdFetcher, so the ID shows up only on a call made after a fetch has finished.
     */
    public static String getAdvertisingId(Context context) {
        if (TextUtils.isEmpty(advertisingId)) {
            TaskExecutor.execute(new AdvertisingIdFetcher(context));
        }
        return advertisingId;
    }

    /**
     * Asks WifiManager for the connection's MAC and upper-cases it. Without ACCESS_WIFI_STATE it
     * returns macAddress; a null context or manager gives the fallback string, a failing
     * getConnectionInfo gives null, and other exceptions keep the fallback.
     */
    @SuppressLint("MissingPermission")
    private static String getMacFromWifi(Context context) {
        if (!PermissionUtil.hasPermission(context, android.Manifest.permission.ACCESS_WIFI_STATE)) {
            return macAddress;
        }
        String mac = "02:00:00:00:00:00";

        try {
            if (context == null) {
                return mac;
            } else {
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(
                        Context.WIFI_SERVICE);
                if (wifiManager == null) {
                    return mac;
                } else {
                    WifiInfo connectionInfo;
                    try {
                        connectionInfo = wifiManager.getConnectionInfo();
                    } catch (Exception e) {
                        connectionInfo = null;
                    }
                    if (connectionInfo == null) return null;

                    mac = connectionInfo.getMacAddress();
                    if (!TextUtils.isEmpty(mac)) {
                        mac = mac.toUpperCase(Locale.ENGLISH);
                    }
                }
            }
        } catch (Exception e) {
            if (SdkConfig.DebugFlags.debug) {
                e.printStackTrace();
            }
        }

        return mac;
    }

    /**
     * Finds the interface named wlan0, ignoring case, and formats its hardware address as
     * colon-separated upper-case hex pairs. A wlan0 without an address gives "", while no wlan0 or
     * any exception gives the fallback string.
     */
    private static String getMacFromNetworkInterface() {
        try {
            List interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            Iterator iterator = interfaces.iterator();

            while (iterator.hasNext()) {
                NetworkInterface networkInterface = (NetworkInterface) iterator.next();
                if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    byte[] hardwareAddress = networkInterface.getHardwareAddress();
                    if (hardwareAddress == null) {
                        return "";
                    }

                    StringBuilder builder = new StringBuilder();
                    byte[] bytes = hardwareAddress;
                    int length = hardwareAddress.length;

                    for (int index = 0; index < length; ++index) {
                        byte value = bytes[index];
                        // Each byte becomes two hex digits, negative ones in unsigned form: bytes
                        // 0x1A and -1 become "1A:FF:" before the trailing colon is removed.
                        builder.append(String.format("%02X:", Byte.valueOf(value)));
                    }

                    if (builder.length() > 0) {
                        builder.deleteCharAt(builder.length() - 1);
                    }

                    return builder.toString();
                }
            }
        } catch (Exception ex) {
            if (SdkConfig.DebugFlags.debug) {
                ex.printStackTrace();
            }
        }

        return "02:00:00:00:00:00";
    }

    /**
     * Reads the first line of wlan0's address file under sysfs; any failure, such as a missing
     * file, keeps the fallback string.
     */
    private static String getMacFromFile() {
        String mac = "02:00:00:00:00:00";

        try {
            File addressFile = new File("/sys/class/net/wlan0/address");
            BufferedReader reader = new BufferedReader(new FileReader(addressFile));
            // Only the first line is read; an empty file makes mac null.
            mac = reader.readLine();
            reader.close();
        } catch (Exception e) {
            if (SdkConfig.DebugFlags.debug) {
                e.printStackTrace();
            }
        }

        return mac;
    }

    /**
     * Picks the source by API level: below M from WifiManager, at M (below N) from the sysfs file,
     * and from N on from NetworkInterface. The fallback is stored first, so the WifiManager path
     * returns it when the permission is missing. A null or empty result is retried on the next
     * call.
     */
    public static String getMacAddress(Context context) {
        if (TextUtils.isEmpty(macAddress)) {
            macAddress = "02:00:00:00:00:00";
            int sdkVersion = getSdkVersion();
            if (sdkVersion < Build.VERSION_CODES.M) {
                macAddress = getMacFromWifi(context);
            } else if (sdkVersion >= Build.VERSION_CODES.M && sdkVersion < Build.VERSION_CODES.N) {
                macAddress = getMacFromFile();
            } else if (sdkVersion >= Build.VERSION_CODES.N) {
                macAddress = getMacFromNetworkInterface();
            }
        }
        return macAddress;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * Joins language and country with a hyphen, e.g. "en-US", taking the first entry of the
     * default LocaleList on N and later. A locale with no country gives a trailing hyphen, such as
     * "en-".
     */
    public static String getLanguage() {
        if (TextUtils.isEmpty(language)) {
            Locale locale;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = LocaleList.getDefault().get(0);
            } else {
                locale = Locale.getDefault();
            }
            language = locale.getLanguage() + "-" + locale.getCountry();
        }

        return language;
    }

    /**
     * Caches the default time zone ID, e.g. "Europe/Paris", so later changes to the default are
     * not seen.
     */
    public static String getTimeZoneId() {
        if (TextUtils.isEmpty(timeZoneId)) {
            timeZoneId = TimeZone.getDefault().getID();
        }
        return timeZoneId;
    }

    /**
     * Both this getter and getMcc call initSimOperator, so filling one field also fills the other.
     */
    public static String getMnc(Context context) {
        if (TextUtils.isEmpty(mnc)) {
            initSimOperator(context);
        }
        return mnc;
    }

    public static String getMcc(Context context) {
        if (TextUtils.isEmpty(mcc)) {
            initSimOperator(context);
        }
        return mcc;
    }

    /**
     * Reads a string meta-data entry from this app's manifest; an unknown package name prints the
     * trace and returns null.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Without a meta-data bundle metaData is null, and so is the value.
            return applicationInfo.metaData == null ? null : applicationInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Resolves the URI to a file from the _data column of the first row.
     */
    public static File getFileFromUri(Activity activity, Uri uri) {
        String[] proj = new String[]{"_data"};

        File file;
        // A cursor lacking the _data column throws, after it is closed; with no cursor, the URI
        // path itself is used.
        Cursor cursor = activity.getContentResolver().query(uri, proj, null, null, null);
        if (cursor != null) {
            try {
                int index = cursor.getColumnIndexOrThrow("_data");
                cursor.moveToFirst();
                String filePath = cursor.getString(index);
                file = new File(filePath);
            } finally {
                cursor.close();
            }
        } else {
            String filePath = uri.getPath();
            file = new File(filePath);
        }

        return file;
    }


}
