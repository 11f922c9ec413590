// Stand-in for Glide (shaded as com.alrebex.rcommonlib.glide): request.RequestOptions, here only the transformation to apply.
package com.alrebex.rcommonlib.glide.request;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.alrebex.rcommonlib.glide.load.resource.bitmap.BitmapTransformation;

public final class RequestOptions {
    private final BitmapTransformation transformation;

    private RequestOptions(BitmapTransformation transformation) {
        this.transformation = transformation;
    }

    public static RequestOptions circleCropTransform() {
        return new RequestOptions(new CircleCrop());
    }

    public static RequestOptions bitmapTransform(BitmapTransformation transformation) {
        return new RequestOptions(transformation);
    }

    public BitmapTransformation getTransformation() {
        return transformation;
    }

    // Crops the middle square of the bitmap to a circle.
    static final class CircleCrop extends BitmapTransformation {
        @Override
        protected Bitmap transform(Bitmap toTransform, int outWidth, int outHeight) {
            int size = Math.min(outWidth, outHeight);
            Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(Bitmap.createScaledBitmap(toTransform, size, size, true),
                    Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            return result;
        }
    }
}
