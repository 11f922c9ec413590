/*
 * Wraps one invalid time, boxed to Long in a new array, as the sole value
 * OfferIcaDao.findInvalidated compares with NotEqualOp.
 */
package ads.storage;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class IcaExpiredArgs extends Lambda<Object[]> implements Function0<Object[]> {
    final long invalidTime;

    IcaExpiredArgs(long invalidTime) {
        super(0);
        this.invalidTime = invalidTime;
    }

    @Override
    public final Object[] invoke() {
        return new Object[]{this.invalidTime};
    }
}
