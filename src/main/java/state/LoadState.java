package state;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Load state of an ad unit: 0 idle, 1 ready, 2 failed, 3 loading.
public final class LoadState {
    private LoadState() {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface StatusDef {
    }
}
