package com.alrebex.splash;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Hides the title {@link TextView} when the splash view is not rendered from a template.
 */
final class TitleHideCallback extends Lambda<kotlin.Unit> implements Function0<kotlin.Unit> {

    final TextView titleView;
    final RXSplashView splashView;

    TitleHideCallback(RXSplashView splashView, TextView titleView) {
        super(0);
        this.splashView = splashView;
        this.titleView = titleView;
    }

    @Override
    public kotlin.Unit invoke() {
        // Template-rendered splash views keep the title visible; only the non-template layout
        // hides it.
        if (!splashView.isTemplate) {
            titleView.setVisibility(View.GONE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
