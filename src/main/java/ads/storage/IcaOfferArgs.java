/*
 * Returns the captured offer id as a one-element array, the filter that
 * OfferIcaDao.deleteByOfferId hands to delete.
 */
package ads.storage;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class IcaOfferArgs extends Lambda<Object[]> implements Function0<Object[]> {
    final String offerId;

    IcaOfferArgs(String offerId) {
        super(0);
        this.offerId = offerId;
    }

    @Override
    public final Object[] invoke() {
        return new Object[]{this.offerId};
    }
}
