package com.dravorio.merge.firing;

import core.AppContext;

import app.util5.AppUtils;

final class StringDispatchRunnable implements Runnable {
    final String payload;

    StringDispatchRunnable(final String payload) {
        this.payload = payload;
    }

    @Override
    public void run() {
        AppUtils.launchApp(AppContext.context, payload);
    }
}
