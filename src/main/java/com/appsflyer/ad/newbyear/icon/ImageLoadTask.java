/*
 * Runnable that downloads a bitmap through ImageLoader, then posts a SetBitmapTask to the main
 * looper to apply it. Tagging the ImageView with the URL first lets that task skip views that were
 * later retagged for another URL.
 */
package com.appsflyer.ad.newbyear.icon;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

class ImageLoadTask implements Runnable {
    final ImageLoader imageLoader;
    final ImageView imageView;
    final String url;

    ImageLoadTask(ImageLoader imageLoader, ImageView imageView, String url) {
        this.imageLoader = imageLoader;
        this.imageView = imageView;
        this.url = url;
    }

    @Override
    public void run() {
        imageView.setTag(url);
        Bitmap bitmap = imageLoader.downloadBitmap(url);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new SetBitmapTask(this, bitmap));
    }
}
