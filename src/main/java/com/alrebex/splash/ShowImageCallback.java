/*
 * Function0 that makes the captured ImageView visible and loads the captured URL into it through
 * ImageLoader's default-argument form. Visibility is set first, so the view is shown before the
 * image arrives.
 */
package com.alrebex.splash;

import image.ImageLoader;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Makes the {@link ImageView} visible and loads the image URL into it.
 */
final class ShowImageCallback extends Lambda<kotlin.Unit> implements Function0<kotlin.Unit> {

    final ImageView imageView;
    final String imageUrl;

    ShowImageCallback(ImageView imageView, String imageUrl) {
        super(0);
        this.imageView = imageView;
        this.imageUrl = imageUrl;
    }

    @Override
    public kotlin.Unit invoke() {
        imageView.setVisibility(View.VISIBLE);
        ImageLoader.load$default(imageView, imageUrl, null, 2, null);
        return kotlin.Unit.INSTANCE;
    }
}
