/*
 * Supplies the single "=" operator used with IconUnitIdArgs in
 * OfferNativeIconDao.findFirstByUnitId.
 */
package ads.storage;

import androidx.annotation.NonNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class IconUnitIdOperators extends Lambda<String[]> implements Function0<String[]> {
    /**
     * One instance is shared, since it captures nothing.
     */
    public static final IconUnitIdOperators INSTANCE = new IconUnitIdOperators();

    IconUnitIdOperators() {
        super(0);
    }

    @Override
    @NonNull
    public final String[] invoke() {
        return new String[]{"="};
    }
}
