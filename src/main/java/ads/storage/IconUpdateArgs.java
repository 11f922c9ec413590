/*
 * Holds the offer id and unit id that OfferNativeIconDao.upsertIcon uses to filter its update.
 */
package ads.storage;

import androidx.annotation.NonNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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
        // Offer id comes first, then unit id, in the same order as IconQueryArgs uses for the
        // lookup.
        return new Object[]{this.offerId, this.unitId};
    }
}
