/*
 * Supplies the preload size for list items by measuring one view once. Attaching a view creates a
 * SizeViewTarget and asks it for the size. onSizeReady stores width and height and drops the
 * target. Until then getPreloadSize returns null; afterwards it returns a copy of the stored pair
 * for any item and position.
 */
package com.alrebex.rcommonlib.glide.util;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

import target.CustomViewTarget;
import target.SizeReadyCallback;

import transition.Transition;

public class ViewSizeProvider<T> implements com.alrebex.rcommonlib.glide.ListPreloader.PreloadSizeProvider<T>, SizeReadyCallback {
    private int[] size;
    private SizeViewTarget viewTarget;

    public ViewSizeProvider() {
    }

    public ViewSizeProvider(@NonNull View view) {
        this.viewTarget = new SizeViewTarget(view);
        this.viewTarget.getSize(this);
    }

    public void setView(@NonNull View view) {
        // A view is taken only while nothing has been measured and no measurement is pending;
        // later calls are ignored.
        if (this.size == null && this.viewTarget == null) {
            this.viewTarget = new SizeViewTarget(view);
            this.viewTarget.getSize(this);
        }
    }

    @Override
    public void onSizeReady(int width, int height) {
        this.size = new int[]{width, height};
        // The target is not needed once the size is known.
        this.viewTarget = null;
    }

    @Nullable
    @Override
    public int[] getPreloadSize(@NonNull T item, int adapterPosition, int optionalPosition) {
        // The copy keeps callers from changing the stored array.
        return this.size == null ? null : Arrays.copyOf(this.size, this.size.length);
    }

    /**
     * Used only to obtain the view's size, so its resource callbacks do nothing.
     */
    static final class SizeViewTarget extends CustomViewTarget<View, Object> {
        SizeViewTarget(@NonNull View view) {
            super(view);
        }

        @Override
        public void onResourceReady(@NonNull Object resource, @Nullable Transition<? super Object> transition) {
        }

        @Override
        protected void onResourceCleared(@Nullable Drawable placeholder) {
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
        }
    }
}
