/*
 * Wraps the unit id that VideoUnitDao.findFirstByUnitId passes to select.
 */
package ads.storage;

import androidx.annotation.NonNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VideoUnitIdArgs extends Lambda<Object[]> implements Function0<Object[]> {
    final String unitId;

    VideoUnitIdArgs(String unitId) {
        super(0);
        this.unitId = unitId;
    }

    @Override
    @NonNull
    public final Object[] invoke() {
        // Returns a one-element array, built fresh on each call.
        return new Object[]{this.unitId};
    }
}
