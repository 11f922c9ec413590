/*
 * Supplies a two-entry operator list, "=" then ">", as a stateless Function0.
 */
package ads.storage;

import androidx.annotation.NonNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EqualsGreaterOperatorArgs extends Lambda<String[]> implements Function0<String[]> {
    /**
     * There is one shared instance because it captures nothing, but each invoke still builds a new
     * array.
     */
    public static final EqualsGreaterOperatorArgs INSTANCE = new EqualsGreaterOperatorArgs();

    EqualsGreaterOperatorArgs() {
        super(0);
    }

    @Override
    @NonNull
    public final String[] invoke() {
        return new String[]{"=", ">"};
    }
}
