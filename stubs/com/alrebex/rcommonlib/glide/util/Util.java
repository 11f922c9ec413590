// Stand-in for Glide's util.Util (shaded): only the null-safe equality used by the util classes.
package com.alrebex.rcommonlib.glide.util;

import androidx.annotation.Nullable;

public final class Util {
    private Util() {
    }

    public static boolean bothNullOrEqual(@Nullable Object a, @Nullable Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
