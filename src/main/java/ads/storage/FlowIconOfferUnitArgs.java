/*
 * Holds an offer id and unit id and returns them, offer first, in a new array on each invoke, for
 * the select in OfferFlowIconDao's private findByOfferAndUnit.
 */
package ads.storage;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class FlowIconOfferUnitArgs extends Lambda<Object[]> implements Function0<Object[]> {
    final String offerId;
    final String unitId;

    FlowIconOfferUnitArgs(String offerId, String unitId) {
        super(0);
        this.offerId = offerId;
        this.unitId = unitId;
    }

    @Override
    public final Object[] invoke() {
        return new Object[]{this.offerId, this.unitId};
    }
}
