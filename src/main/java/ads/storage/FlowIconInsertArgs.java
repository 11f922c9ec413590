/*
 * Captures a unit id, offer id and cache time and returns them, boxed, in a new array on each
 * invoke. The order matches the parameters of OfferFlowIconDao.insertAndFind.
 */
package ads.storage;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class FlowIconInsertArgs extends Lambda<Object[]> implements Function0<Object[]> {
    final String unitId;
    final String offerId;
    final long cacheTime;

    FlowIconInsertArgs(String unitId, String offerId, long cacheTime) {
        super(0);
        this.unitId = unitId;
        this.offerId = offerId;
        this.cacheTime = cacheTime;
    }

    @Override
    public final Object[] invoke() {
        return new Object[]{this.unitId, this.offerId, this.cacheTime};
    }
}
