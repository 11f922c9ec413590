/*
 * Returns the captured unit id as a one-element array, the row filter TemplateDao.saveOrUpdate
 * passes to update when the unit already has a row.
 */
package ads.storage;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class TemplateUnitIdUpdateArgs extends Lambda<Object[]> implements Function0<Object[]> {
    final String unitId;

    TemplateUnitIdUpdateArgs(String unitId) {
        super(0);
        this.unitId = unitId;
    }

    @Override
    public final Object[] invoke() {
        return new Object[]{this.unitId};
    }
}
