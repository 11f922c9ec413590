/*
 * Meets the BitmapPool contract without keeping anything: each request allocates a new Bitmap, and
 * each bitmap passed to put is recycled at once.
 */
package app.pool;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class BitmapPoolAdapter implements BitmapPool {

    @NonNull
    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return getDirty(width, height, config);
    }

    @Override
    public void put(Bitmap bitmap) {
        // The bitmap is recycled immediately, so the caller must not draw or read it after put.
        bitmap.recycle();
    }

    @NonNull
    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void trimMemory(int level) {
    }

    @Override
    public void clearMemory() {
    }

    @Override
    public long getMaxSize() {
        // Zero because nothing is retained; for the same reason the trim, clear and
        // size-multiplier methods have nothing to act on.
        return 0;
    }

    @Override
    public void setSizeMultiplier(float sizeMultiplier) {
    }

}
