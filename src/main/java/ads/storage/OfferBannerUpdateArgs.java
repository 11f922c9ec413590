/*
 * Returns offer id then unit id in a new array each invoke. OfferBannerDao.saveOrUpdate uses it as
 * the update filter after findByOfferAndUnit has found a row.
 */
package ads.storage;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class OfferBannerUpdateArgs extends Lambda<Object[]> implements Function0<Object[]> {
    final String offerId;
    final String unitId;

    OfferBannerUpdateArgs(String offerId, String unitId) {
        super(0);
        this.offerId = offerId;
        this.unitId = unitId;
    }

    @Override
    public final Object[] invoke() {
        return new Object[]{this.offerId, this.unitId};
    }
}
