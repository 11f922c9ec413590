/*
 * Captures the unit id, cutoff cache time and click count for OfferFlowIconDao.findValidByUnit.
 * Invoke returns them in that order, so they line up one to one with the three CompareOpsAll
 * operators.
 */
package ads.storage;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class FlowIconLookupArgs extends Lambda<Object[]> implements Function0<Object[]> {
    final String unitId;
    final long cacheTime;
    final int clickCounts;

    FlowIconLookupArgs(String unitId, long cacheTime, int clickCounts) {
        super(0);
        this.unitId = unitId;
        this.cacheTime = cacheTime;
        this.clickCounts = clickCounts;
    }

    @Override
    public final Object[] invoke() {
        return new Object[]{this.unitId, this.cacheTime, this.clickCounts};
    }
}
