/*
 * Returns unit id then offer id in a new array each invoke, as the row filter
 * InterstitialDao.saveOrUpdate passes to update when a stored row matches.
 */
package ads.storage;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class InterUpdateArgs extends Lambda<Object[]> implements Function0<Object[]> {
    final String unitId;
    final String offerId;

    InterUpdateArgs(String unitId, String offerId) {
        super(0);
        this.unitId = unitId;
        this.offerId = offerId;
    }

    @Override
    public final Object[] invoke() {
        return new Object[]{this.unitId, this.offerId};
    }
}
