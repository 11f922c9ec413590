/*
 * Holds the unit id and offer id for the delete filter in VideoUnitDao.deleteByUnitAndOffer.
 */
package ads.storage;

import androidx.annotation.NonNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VideoDeleteArgs extends Lambda<Object[]> implements Function0<Object[]> {
    final String unitId;
    final String offerId;

    VideoDeleteArgs(String unitId, String offerId) {
        super(0);
        this.unitId = unitId;
        this.offerId = offerId;
    }

    @Override
    @NonNull
    public final Object[] invoke() {
        // Unit id comes first here, unlike the icon argument classes, which put offer id first.
        return new Object[]{this.unitId, this.offerId};
    }
}
