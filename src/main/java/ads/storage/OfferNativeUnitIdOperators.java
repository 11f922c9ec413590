/*
 * Supplies the single "=" operator for OfferNativeDao.findByUnitId.
 */
package ads.storage;

import androidx.annotation.NonNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OfferNativeUnitIdOperators extends Lambda<String[]> implements Function0<String[]> {
    /**
     * One shared instance serves every call, since it captures nothing.
     */
    public static final OfferNativeUnitIdOperators INSTANCE = new OfferNativeUnitIdOperators();

    OfferNativeUnitIdOperators() {
        super(0);
    }

    @Override
    @NonNull
    public final String[] invoke() {
        return new String[]{"="};
    }
}
