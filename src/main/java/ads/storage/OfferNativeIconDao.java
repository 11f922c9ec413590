/*
 * Keeps NativeEntity rows keyed by offer id and unit id, using BaseDao select, insert, update and
 * delete. upsertIcon first calls findByOfferAndUnit and inserts only when no row matches;
 * otherwise it updates the rows matched by the same pair. findFirstByUnitId reads every row for a
 * unit sorted by cache_time descending and keeps the first, so it returns the most recently cached
 * entry.
 */
package ads.storage;

import app.cache.annotation.ColumnName;
import app.cache.sqlite.BaseDao;
import app.cache.sqlite.DatabaseHolder;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import offer.NativeEntity;

public final class OfferNativeIconDao extends BaseDao {
    public OfferNativeIconDao(@NonNull DatabaseHolder db) {
        super(db);
        Intrinsics.checkNotNullParameter(db, "db");
    }

    public final @Nullable NativeEntity findFirstByUnitId(@ColumnName(columnName = "unit_id") @NonNull String pUnitId) {
        Intrinsics.checkNotNullParameter(pUnitId, "pUnitId");
        // No limit is passed, so all rows for the unit are loaded before the first is picked.
        List select = select(NativeEntity.class, new IconUnitIdArgs(pUnitId), IconUnitIdOperators.INSTANCE, "cache_time DESC", null);
        if (!select.isEmpty()) {
            return (NativeEntity) select.get(0);
        }
        return null;
    }

    // Removes the matching rows; true when at least one was removed.
    public final boolean existsByOfferAndUnit(@ColumnName(columnName = "offer_id") @NonNull String pOfferId, @ColumnName(columnName = "unit_id") @NonNull String pUnitId) {
        Intrinsics.checkNotNullParameter(pOfferId, "pOfferId");
        Intrinsics.checkNotNullParameter(pUnitId, "pUnitId");
        // IconDeleteArgs supplies offer id then unit id for the delete filter, and the row count
        // returned by delete decides the result.
        return delete(NativeEntity.class, new IconDeleteArgs(pOfferId, pUnitId), null) > 0;
    }

    public final @Nullable NativeEntity findByOfferAndUnit(@ColumnName(columnName = "offer_id") @NonNull String pOfferId, @ColumnName(columnName = "unit_id") @NonNull String pUnitId) {
        Intrinsics.checkNotNullParameter(pOfferId, "pOfferId");
        Intrinsics.checkNotNullParameter(pUnitId, "pUnitId");
        // The limit of 1 keeps the existence check that upsertIcon relies on down to a single row.
        List select = select(NativeEntity.class, new IconQueryArgs(pOfferId, pUnitId), null, null, Integer.valueOf(1));
        if (!select.isEmpty()) {
            return (NativeEntity) select.get(0);
        }
        return null;
    }

    public final void upsertIcon(@NonNull NativeEntity pOfferNativeIcon, @ColumnName(columnName = "offer_id") @NonNull String offerId, @ColumnName(columnName = "unit_id") @NonNull String unitId) {
        Intrinsics.checkNotNullParameter(pOfferNativeIcon, "pOfferNativeIcon");
        Intrinsics.checkNotNullParameter(offerId, "offerId");
        Intrinsics.checkNotNullParameter(unitId, "unitId");
        // The lookup and the write use the same offerId and unitId, so the update targets the pair
        // that was just checked.
        if (findByOfferAndUnit(offerId, unitId) == null) {
            insert(pOfferNativeIcon);
        } else {
            update(pOfferNativeIcon, new IconUpdateArgs(offerId, unitId), null);
        }
    }

    // Bits 2 and 4 of mask take the entity's own ids in place of the given ones.
    public static void upsertIcon$default(OfferNativeIconDao offerNativeIconDao, NativeEntity nativeEntity, String offerId, String unitId, int mask, Object marker) {
        offerNativeIconDao.upsertIcon(nativeEntity, (mask & 2) != 0 ? nativeEntity.getOfferId() : offerId, (mask & 4) != 0 ? nativeEntity.getUnitId() : unitId);
    }

    public final @NonNull List<NativeEntity> findAll() {
        return select(NativeEntity.class, null, null, null, null);
    }
}
