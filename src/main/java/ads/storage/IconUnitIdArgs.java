package ads.storage;

import core.annotations.NonNull;
import core.functions.Function0;
import core.types.Lambda;

/**
 * Supplies the unit id as the one argument for newest-icon lookups.
 */
final class IconUnitIdArgs extends Lambda<Object[]> implements Function0<Object[]> {
    final String unitId;

    IconUnitIdArgs(String unitId) {
        super(0);
        this.unitId = unitId;
    }

    @Override
    @NonNull
    public final Object[] invoke() {
        return new Object[]{this.unitId};
    }
}
