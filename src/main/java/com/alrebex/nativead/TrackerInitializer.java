/*
 * Lazy initializer that makes the view's NativeAdTracker from mRequestId and the template id of
 * getMTemplate() as a string, both read when it is invoked rather than when this object is built.
 */
package com.alrebex.nativead;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class TrackerInitializer extends Lambda<NativeAdTracker> implements Function0<NativeAdTracker> {
    final RXNativeView view;

    TrackerInitializer(RXNativeView view) {
        super(0);
        this.view = view;
    }

    @Override
    @NonNull
    public final NativeAdTracker invoke() {
        return new NativeAdTracker(this.view.mRequestId, String.valueOf(this.view.getMTemplate().getTemplateId()));
    }
}
