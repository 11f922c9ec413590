/*
 * Main-thread step of an image load. It applies and caches the downloaded bitmap, but only if the
 * download returned one and the ImageView's tag still equals this task's URL.
 */
package com.appsflyer.ad.newbyear.icon;

import android.graphics.Bitmap;

class SetBitmapTask implements Runnable {
    final ImageLoadTask task;
    final Bitmap bitmap;

    SetBitmapTask(ImageLoadTask task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (bitmap != null) {
            String tag = (String) task.imageView.getTag();
            // A later load on the same view retags it, so a stale result is dropped instead of
            // overwriting the newer image, and it is not cached either.
            if (task.url.equals(tag)) {
                task.imageView.setImageBitmap(bitmap);
                task.imageLoader.cacheBitmap(task.url, bitmap);
            }
        }
    }
}
