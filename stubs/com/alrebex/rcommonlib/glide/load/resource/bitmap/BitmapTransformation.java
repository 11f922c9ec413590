// Stand-in for Glide (shaded as com.alrebex.rcommonlib.glide): load.resource.bitmap.BitmapTransformation, a change made to a loaded bitmap.
package com.alrebex.rcommonlib.glide.load.resource.bitmap;

import android.graphics.Bitmap;

public abstract class BitmapTransformation {
    protected abstract Bitmap transform(Bitmap toTransform, int outWidth, int outHeight);
}
