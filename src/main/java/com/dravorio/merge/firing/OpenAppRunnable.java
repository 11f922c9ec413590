/*
 * Each run hands the stored package name and the application context to AppUtils.launchApp.
 */
package com.dravorio.merge.firing;

import core.AppContext;

import app.util5.AppUtils;

final class OpenAppRunnable implements Runnable {
    final String packageName;

    OpenAppRunnable(final String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void run() {
        AppUtils.launchApp(AppContext.context, packageName);
    }
}
