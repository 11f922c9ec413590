package ads.storage;

import core.annotations.NonNull;
import core.functions.Function0;
import core.types.Lambda;

/**
 * Shared singleton giving one "=" operator, aligned with a one-value argument array.
 */
final class OfferNativeUnitIdOperators extends Lambda<String[]> implements Function0<String[]> {
    public static final OfferNativeUnitIdOperators INSTANCE = new OfferNativeUnitIdOperators();

    OfferNativeUnitIdOperators() {
        super(0);
    }

    @Override
    @NonNull
    public final String[] invoke() {
        return new String[]{"="};
    }
}
