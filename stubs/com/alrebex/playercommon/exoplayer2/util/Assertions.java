// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): util.Assertions.
package com.alrebex.playercommon.exoplayer2.util;

public final class Assertions {
    private Assertions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
