/*
 * Returns the captured offer id and unit id, offer first, as the row filter that
 * OfferFlowIconDao.saveOrUpdate passes to update when a match exists.
 */
package ads.storage;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class FlowIconUpdateArgs extends Lambda<Object[]> implements Function0<Object[]> {
    final String offerId;
    final String unitId;

    FlowIconUpdateArgs(String offerId, String unitId) {
        super(0);
        this.offerId = offerId;
        this.unitId = unitId;
    }

    @Override
    public final Object[] invoke() {
        return new Object[]{this.offerId, this.unitId};
    }
}
