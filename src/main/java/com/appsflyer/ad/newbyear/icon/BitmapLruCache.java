/*
 * Memory cache of bitmaps keyed by string, whose capacity is counted in kilobytes rather than in
 * entries.
 */
package com.appsflyer.ad.newbyear.icon;

import android.graphics.Bitmap;
import android.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap> {
    final ImageLoader imageLoader;

    BitmapLruCache(ImageLoader host, int maxSize) {
        super(maxSize);
        this.imageLoader = host;
    }

    /**
     * Example: a 100x100 ARGB_8888 bitmap has 400 row bytes, so 400*100/1024 = 39 KB after
     * truncation; a bitmap under 1 KB counts as 0.
     */
    @Override
    protected int sizeOf(String key, Bitmap value) {
        // 用来测量bitmap的大小，单位KB
        return value.getRowBytes() * value.getHeight() / 1024;
    }
}
