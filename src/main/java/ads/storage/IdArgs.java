/*
 * Boxes the captured row id into a one-element array for the update call in
 * OfferFlowIconDao.updateById.
 */
package ads.storage;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class IdArgs extends Lambda<Object[]> implements Function0<Object[]> {
    final int id;

    IdArgs(int id) {
        super(0);
        this.id = id;
    }

    @Override
    public final Object[] invoke() {
        return new Object[]{this.id};
    }
}
