/*
 * Captures a unit id and a long timestamp and returns both as an Object array.
 */
package ads.storage;

import androidx.annotation.NonNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UnitTimeArgs extends Lambda<Object[]> implements Function0<Object[]> {
    final String unitId;
    final long timestamp;

    UnitTimeArgs(String unitId, long timestamp) {
        super(0);
        this.unitId = unitId;
        this.timestamp = timestamp;
    }

    @Override
    @NonNull
    public final Object[] invoke() {
        // Long.valueOf boxes the timestamp so it can sit in the Object array after the unit id.
        return new Object[]{this.unitId, Long.valueOf(this.timestamp)};
    }
}
