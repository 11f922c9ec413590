// Stand-in for Glide (shaded as com.alrebex.rcommonlib.glide): load.engine.GlideException, a failed load with its causes.
package com.alrebex.rcommonlib.glide.load.engine;

import java.util.Collections;
import java.util.List;

public final class GlideException extends Exception {
    private final List<Throwable> causes;

    public GlideException(String message, Throwable cause) {
        super(message);
        this.causes = Collections.singletonList(cause);
    }

    public List<Throwable> getCauses() {
        return causes;
    }
}
