package ads.storage;

import core.annotations.NonNull;
import core.functions.Function0;
import core.types.Lambda;

/**
 * Supplies the unique id as the single selection argument for a query.
 */
final class OfferNativeUniqueIdArgs extends Lambda<Object[]> implements Function0<Object[]> {
    final String uniqueId;

    OfferNativeUniqueIdArgs(String uniqueId) {
        super(0);
        this.uniqueId = uniqueId;
    }

    @Override
    @NonNull
    public final Object[] invoke() {
        return new Object[]{this.uniqueId};
    }
}
