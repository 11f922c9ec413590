package ads.storage;

import core.annotations.NonNull;
import core.functions.Function0;
import core.types.Lambda;

/**
 * Shared singleton giving "=" for the first argument and ">" for the second.
 */
final class EqualsGreaterOperatorArgs extends Lambda<String[]> implements Function0<String[]> {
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
