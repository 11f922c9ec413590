/*
 * Returns the captured unit id as a one-element array, the filter that
 * InterstitialDao.findByUnitId passes to select for its lookup.
 */
package ads.storage;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class InterUnitIdArgs extends Lambda<Object[]> implements Function0<Object[]> {
    final String unitId;

    InterUnitIdArgs(String unitId) {
        super(0);
        this.unitId = unitId;
    }

    @Override
    public final Object[] invoke() {
        return new Object[]{this.unitId};
    }
}
