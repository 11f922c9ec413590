/*
 * Returns offer id then unit id in a new array each invoke, the filter that
 * OfferBannerDao.findByOfferAndUnit passes to select, in that method's parameter order.
 */
package ads.storage;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class OfferUnitIdArgs extends Lambda<Object[]> implements Function0<Object[]> {
    final String offerId;
    final String unitId;

    OfferUnitIdArgs(String offerId, String unitId) {
        super(0);
        this.offerId = offerId;
        this.unitId = unitId;
    }

    @Override
    public final Object[] invoke() {
        return new Object[]{this.offerId, this.unitId};
    }
}
