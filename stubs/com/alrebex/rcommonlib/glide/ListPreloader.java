// Stand-in for Glide's ListPreloader (shaded): only the size-provider contract.
package com.alrebex.rcommonlib.glide;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListPreloader {
    public interface PreloadSizeProvider<T> {
        @Nullable
        int[] getPreloadSize(@NonNull T item, int adapterPosition, int perItemPosition);
    }
}
