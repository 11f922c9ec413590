/*
 * Creates a new loading view bound to the activity each time it is invoked, so every call returns
 * a fresh instance rather than a shared one.
 */
package com.alrebex.playercommon.ui;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class VideoLoadingViewProvider extends Lambda<VideoLoadingView> implements Function0<VideoLoadingView> {
    final BaseVideoActivity activity;

    @Override
    @NonNull
    public final VideoLoadingView invoke() {
        return new VideoLoadingView(activity);
    }

    VideoLoadingViewProvider(BaseVideoActivity activity) {
        super(0);
        this.activity = activity;
    }
}
