/*
 * Returns the captured unit id as a one-element array, the filter that TemplateDao.findByUnitId
 * passes to select.
 */
package ads.storage;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class TemplateUnitIdArgs extends Lambda<Object[]> implements Function0<Object[]> {
    final String unitId;

    TemplateUnitIdArgs(String unitId) {
        super(0);
        this.unitId = unitId;
    }

    @Override
    public final Object[] invoke() {
        return new Object[]{this.unitId};
    }
}
