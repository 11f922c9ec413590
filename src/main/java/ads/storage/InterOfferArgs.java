/*
 * Returns unit id then offer id in a new array per invoke, as the delete filter for
 * InterstitialDao.deleteByUnitAndOffer, in that method's parameter order.
 */
package ads.storage;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class InterOfferArgs extends Lambda<Object[]> implements Function0<Object[]> {
    final String unitId;
    final String offerId;

    InterOfferArgs(String unitId, String offerId) {
        super(0);
        this.unitId = unitId;
        this.offerId = offerId;
    }

    @Override
    public final Object[] invoke() {
        return new Object[]{this.unitId, this.offerId};
    }
}
