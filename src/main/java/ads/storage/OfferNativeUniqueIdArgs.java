/*
 * Wraps the unique id that OfferNativeDao.existsByUniqueId passes to delete.
 */
package ads.storage;

import androidx.annotation.NonNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OfferNativeUniqueIdArgs extends Lambda<Object[]> implements Function0<Object[]> {
    final String uniqueId;

    OfferNativeUniqueIdArgs(String uniqueId) {
        super(0);
        this.uniqueId = uniqueId;
    }

    @Override
    @NonNull
    public final Object[] invoke() {
        // A one-element array is built anew on each invoke.
        return new Object[]{this.uniqueId};
    }
}
