package ads.storage;

import core.annotations.NonNull;
import core.functions.Function0;
import core.types.Lambda;

/**
 * Supplies offerId then unitId to match the icon row to update, in that order.
 */
final class IconUpdateArgs extends Lambda<Object[]> implements Function0<Object[]> {
    final String offerId;
    final String unitId;

    IconUpdateArgs(String offerId, String unitId) {
        super(0);
        this.offerId = offerId;
        this.unitId = unitId;
    }

    @Override
    @NonNull
    public final Object[] invoke() {
        return new Object[]{this.offerId, this.unitId};
    }
}
