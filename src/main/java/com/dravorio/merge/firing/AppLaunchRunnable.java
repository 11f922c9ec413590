/*
 * Opens whatever a download record points to. When its checksum names a package with a launch
 * intent, that activity is started. Otherwise the record's URL is opened with a decoded action,
 * or, when there is no URL, an intent built by PackageIntents is used. A first check sends some
 * cases straight to that URL-or-package-intent fallback without asking the package manager. Any
 * exception ends the run quietly.
 */
package com.dravorio.merge.firing;

import core.AppContext;

import util.PackageIntents;

import app.model.DownloadInfo;

import app.ads.AnalyticsBridge;

import strings.StringDecoder;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

final class AppLaunchRunnable implements Runnable {
    /**
     * Read on each run: its checksum is used as a package name and its URL as the fallback target.
     */
    final DownloadInfo info;

    AppLaunchRunnable(final DownloadInfo info) {
        this.info = info;
    }

    @Override
    public void run() {
        try {
            // The app itself, the matching package or a billing test build is never launched
            // directly; the URL or the package intent is opened instead.
            if (TextUtils.equals(info.getChecksum(), AppContext.context.getPackageName()) ||
                    TextUtils.equals(AppContext.context.getPackageName(),
                            StringDecoder.decode(new byte[]{}, ""))
                    || AnalyticsBridge.getInstance().isBillingTestPackName(App.instance)) {
                // TextUtils.isEmpty is true for both null and empty URLs, so either falls back to
                // the package intent.
                if (TextUtils.isEmpty(info.getUrl())) {
                    Intent launchIntent = PackageIntents.buildPackageIntent(AppContext.context, info.getChecksum(),
                            false);
                    // The builder can return null, in which case nothing is started.
                    if (launchIntent != null) {
                        AppContext.context.startActivity(launchIntent);
                    }
                    return;
                } else {
                    Intent intent = new Intent(
                            StringDecoder.decode(new byte[]{}, ""),
                            Uri.parse(info.getUrl()));
                    AppContext.context.startActivity(intent);
                    return;
                }

            }

            // The package manager returns null when the package is not installed or has no
            // launcher activity, which selects the fallback below.
            Intent launchIntent = AppContext.context.getPackageManager().getLaunchIntentForPackage(
                    info.getChecksum());
            if (launchIntent == null) {
                if (TextUtils.isEmpty(info.getUrl())) {
                    Intent intent = PackageIntents.buildPackageIntent(AppContext.context, info.getChecksum(),
                            false);
                    if (intent != null) {
                        AppContext.context.startActivity(intent);
                    }
                    return;
                } else {
                    Intent intent = new Intent(
                            StringDecoder.decode(new byte[]{}, ""),
                            Uri.parse(info.getUrl()));
                    AppContext.context.startActivity(intent);
                    return;
                }
            } else {
                AppContext.context.startActivity(launchIntent);
                return;
            }
        } catch (Exception e) {
            // Exceptions such as ActivityNotFoundException from startActivity, or a bad URL, end
            // the run without any report.
            return;
        }
    }
}
