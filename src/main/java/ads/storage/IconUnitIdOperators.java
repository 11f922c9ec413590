package ads.storage;

import core.annotations.NonNull;
import core.functions.Function0;
import core.types.Lambda;

/**
 * Shared singleton giving one "=" operator for unit id icon queries.
 */
final class IconUnitIdOperators extends Lambda<String[]> implements Function0<String[]> {
    public static final IconUnitIdOperators INSTANCE = new IconUnitIdOperators();

    IconUnitIdOperators() {
        super(0);
    }

    @Override
    @NonNull
    public final String[] invoke() {
        return new String[]{"="};
    }
}
