package com.dravorio.merge.firing;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.ads.AnalyticsBridge;
import app.util5.AppUtils;
import codec.StringDecoder;

import java.io.File;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Device and app answers for the game, and the small system actions it asks for. App.instance is the context.
 */
public class DeviceInfo {

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final String KEY_UMID = "firing_umid";
    private static final String KEY_CFC = "firing_cfc";

    private static Context context() {
        return App.instance;
    }

    // Builds whose channel is not the flavour they were made for were handed out by a pull (promotion) channel.
    public static boolean isPullChannel() {
        return !TextUtils.equals(channel(), BuildConfig.FLAVOR);
    }

    public static String getAid() {
        return app.util4.DeviceInfo.getAndroidId(context());
    }

    public static String getIds() {
        try {
            JSONObject ids = new JSONObject();
            ids.put("aid", getAid());
            ids.put("idfa", getIdfa());
            ids.put("umid", getUmid());
            ids.put("uid", App.UID);
            return ids.toString();
        } catch (Exception e) {
            return "";
        }
    }

    // Released under its own application id.
    public static boolean isOfficialBuild() {
        return TextUtils.equals(context().getPackageName(), BuildConfig.APPLICATION_ID);
    }

    public static boolean isTestBuild() {
        return isDebug() || AnalyticsBridge.getInstance().isBillingTestPackName(context());
    }

    // Repackaged under another application id.
    public static boolean isThirdPartyBuild() {
        return !isOfficialBuild() && !isDebug();
    }

    public static boolean isDebug() {
        return (context().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    // SHA-1 of the signing certificate, in hex.
    public static String hash() {
        try {
            PackageInfo info = context().getPackageManager().getPackageInfo(context().getPackageName(),
                    PackageManager.GET_SIGNATURES);
            StringBuilder sb = new StringBuilder();
            for (Signature signature : info.signatures) {
                for (byte b : MessageDigest.getInstance("SHA-1").digest(signature.toByteArray())) {
                    sb.append(String.format("%02x", b));
                }
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    // The advertising id AdvertisingIdThread saved.
    public static String getIdfa() {
        return AppUtils.loadString(context(), StringDecoder.decode(new byte[]{}, ""), "");
    }

    public static String getNetwork() {
        return analytics.AppUtils.getActiveNetworkName(context());
    }

    // Install id: made once, kept in the prefs.
    public static String getUmid() {
        String umid = AppUtils.loadString(context(), KEY_UMID, "");
        if (TextUtils.isEmpty(umid)) {
            umid = UUID.randomUUID().toString();
            AppUtils.saveString(context(), KEY_UMID, umid);
        }
        return umid;
    }

    // Channel of the first launch: kept once, so an update from another channel keeps it.
    public static String getCfc() {
        String cfc = AppUtils.loadString(context(), KEY_CFC, "");
        if (TextUtils.isEmpty(cfc)) {
            cfc = channel();
            AppUtils.saveString(context(), KEY_CFC, cfc);
        }
        return cfc;
    }

    public static String getDevFac() {
        return Build.MANUFACTURER;
    }

    public static String getDevModel() {
        return Build.MODEL;
    }

    public static String getOsVer() {
        return app.util4.DeviceInfo.getOsVersion();
    }

    public static void copyToClipboard(String label, String text) {
        handler.post(() -> {
            ClipboardManager cm = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText(label, text));
        });
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static void openApp(String packageName) {
        handler.post(new OpenAppRunnable(packageName));
    }

    public static void openWebPage(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The game's Adjust event tokens: {group: {eventKey: token}}, merged into one map.
    public static void setTrackEventTokenMap(String json) {
        Map<String, Map<String, String>> groups = App.getGson().fromJson(json, new NestedStringMapTypeToken().getType());
        Map<String, String> tokens = new HashMap<>();
        if (groups != null) {
            for (Map<String, String> group : groups.values()) {
                if (group != null) {
                    tokens.putAll(group);
                }
            }
        }
        AnalyticsBridge.getInstance().setTrackEventTokenMap(tokens);
    }

    public static void toast(String message) {
        handler.post(new ToastTask(message));
    }

    public static void openAppInGooglePlay(String packageName) {
        Intent intent = util.PackageIntents.buildPackageIntent(context(), packageName, false);
        if (intent != null) {
            try {
                context().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String getVersion() {
        return app.util4.DeviceInfo.getVersionName(context());
    }

    public static int getVersionCode() {
        try {
            return Integer.parseInt(app.util4.DeviceInfo.getVersionCode(context()));
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isRoot() {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/vendor/bin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isProxy() {
        return analytics.AppUtils.isProxy();
    }

    public static boolean isVpn() {
        return analytics.AppUtils.hasVpnInterface();
    }

    public static String getLang() {
        return app.util4.DeviceInfo.getLanguage();
    }

    public static String channel() {
        String channel = analytics.AppUtils.getMetaDataString(context(), "CHANNEL");
        return TextUtils.isEmpty(channel) ? BuildConfig.FLAVOR : channel;
    }

    public static boolean isAppInstalled(String packageName) {
        return analytics.AppUtils.isAppInstalled(context(), packageName);
    }

    public static void share(String message) {
        handler.post(() -> InviteShare.shareText(context(), null, message));
    }
}
