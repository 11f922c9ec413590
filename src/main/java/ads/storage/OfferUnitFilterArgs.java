/*
 * Captures an offer id and a unit id and returns them as a two-element Object array.
 */
package ads.storage;

import androidx.annotation.NonNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OfferUnitFilterArgs extends Lambda<Object[]> implements Function0<Object[]> {
    final String offerId;
    final String unitId;

    OfferUnitFilterArgs(String offerId, String unitId) {
        super(0);
        this.offerId = offerId;
        this.unitId = unitId;
    }

    @Override
    @NonNull
    public final Object[] invoke() {
        // The values are positional, with offer id at index 0 and unit id at index 1, in a new
        // array each call.
        return new Object[]{this.offerId, this.unitId};
    }
}
