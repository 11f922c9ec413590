/*
 * Declares a bitmap pool: get and getDirty must return a non-null Bitmap of the given size and
 * config, put hands one back, and the other methods adjust what is kept.
 */
package app.pool;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public interface BitmapPool {

    void trimMemory(int level);

    void clearMemory();

    @NonNull
    Bitmap get(int  width, int height, Bitmap.Config  config);

    void put(Bitmap bitmap);

    @NonNull
    Bitmap getDirty(int width, int height, Bitmap.Config config);

    long getMaxSize();

    void setSizeMultiplier(float sizeMultiplier);

}
