package com.dravorio.merge.firing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.model.DownloadInfo;
import app.model.TextPair;
import app.model.UpdateInfo;

import util.PackageIntents;

// Store, update and invite actions the game asks for.
public class GameHelper {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    // Opens the app of the package, or its url / store page when it is not installed.
    public static void dispatch(String packageName, String url) {
        DownloadInfo info = new DownloadInfo();
        info.setChecksum(packageName);
        info.setUrl(url);
        handler.post(new AppLaunchRunnable(info));
    }

    // Shows the invite dialog: the invite code and a button that shares the invite text.
    public static void showInviteDialog(Activity activity, String host, int titleRes, String message, String inviteCode,
                                        String extra) {
        TextPair invite = new TextPair();
        invite.key = inviteCode;
        invite.value = message + " " + host + inviteCode + extra;
        new AlertDialog.Builder(activity)
                .setTitle(titleRes)
                .setMessage(message + "\n" + inviteCode)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> handler.post(new UserInviteRunnable(invite)))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    // Opens the store page of the package.
    public static void openStorePage(String packageName) {
        Intent intent = PackageIntents.buildPackageIntent(App.instance, packageName, false);
        if (intent != null) {
            App.instance.startActivity(intent);
        }
    }

    // Shows the update dialog for the version described by the JSON; "ok" opens its url or the store page.
    public static void showInfo(String json) {
        Activity activity = core.SdkGlobals.currentActivity;
        UpdateInfo info = App.getGson().fromJson(json, UpdateInfo.class);
        if (activity == null || info == null || info.getVersionCode() <= DeviceInfo.getVersionCode()) {
            return;
        }
        DownloadInfo download = new DownloadInfo();
        download.setChecksum(activity.getPackageName());
        download.setUrl(info.getUrl());
        new AlertDialog.Builder(activity)
                .setTitle(TextUtils.isEmpty(info.getVersion()) ? "" : info.getVersion())
                .setMessage(info.getDetail())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> handler.post(new AppLaunchRunnable(download)))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
