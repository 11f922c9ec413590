/*
 * Shows the captured title view and sets its text to the splash offer's call to action plus " >",
 * so a CTA of Download reads "Download >". The CTA is read when the callback is invoked, and a
 * null CTA is appended as the text null.
 */
package com.alrebex.splash;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Shows the title {@link TextView} with the offer's call-to-action text followed by " >".
 */
final class SplashTitleUpdater extends Lambda<kotlin.Unit> implements Function0<kotlin.Unit> {

    final TextView titleView;
    final RXSplashView splashView;

    SplashTitleUpdater(TextView titleView, RXSplashView splashView) {
        super(0);
        this.titleView = titleView;
        this.splashView = splashView;
    }

    @Override
    public kotlin.Unit invoke() {
        titleView.setVisibility(View.VISIBLE);
        StringBuilder titleText = new StringBuilder();
        titleView.setText(titleText
                .append(splashView.offerSplash.getCta())
                .append(" >")
                .toString());
        return kotlin.Unit.INSTANCE;
    }
}
