/*
 * Stores OfferNative entities through BaseDao. Rows are looked up by unit id alone or by an offer
 * id and unit id pair, and are removed by unique id. Key values are wrapped in small Function0
 * argument objects, and findByUnitId also passes an operator list and sorts by cache_time
 * descending. An empty unit lookup comes back as null rather than as an empty list.
 */
package ads.storage;

import app.cache.annotation.ColumnName;
import app.cache.sqlite.BaseDao;
import app.cache.sqlite.DatabaseHolder;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import offer.OfferNative;

public final class OfferNativeDao extends BaseDao {
    public OfferNativeDao(@NonNull DatabaseHolder db) {
        super(db);
        Intrinsics.checkNotNullParameter(db, "db");
    }

    // Removes the matching rows; true when at least one was removed.
    public final boolean existsByUniqueId(@ColumnName(columnName = "unique_id") @NonNull String pUniqueId) {
        Intrinsics.checkNotNullParameter(pUniqueId, "pUniqueId");
        return delete(OfferNative.class, new OfferNativeUniqueIdArgs(pUniqueId), null) > 0;
    }

    public final @Nullable List<OfferNative> findByUnitId(@ColumnName(columnName = "unit_id") @NonNull String pUnitId) {
        Intrinsics.checkNotNullParameter(pUnitId, "pUnitId");
        // The single "=" operator pairs with the single unit id value, and "cache_time DESC" puts
        // the most recently cached offers first.
        List list = select(OfferNative.class, new OfferNativeUnitIdArgs(pUnitId), OfferNativeUnitIdOperators.INSTANCE, "cache_time DESC", null);
        // Callers must check for null, because an empty list is never returned.
        return list.isEmpty() ? null : list;
    }

    public final @Nullable OfferNative findByOfferAndUnit(@ColumnName(columnName = "offer_id") @NonNull String pOfferId, @ColumnName(columnName = "unit_id") @NonNull String pUnitId) {
        Intrinsics.checkNotNullParameter(pOfferId, "pOfferId");
        Intrinsics.checkNotNullParameter(pUnitId, "pUnitId");
        // The limit of 1 means that when several rows share the pair, only the first one returned
        // is seen.
        List list = select(OfferNative.class, new OfferNativeKeyArgs(pOfferId, pUnitId), null, null, Integer.valueOf(1));
        return !list.isEmpty() ? (OfferNative) list.get(0) : null;
    }

    public final void insertOffer(@NonNull OfferNative pOfferNative, @ColumnName(columnName = "offer_id") @NonNull String offerId, @ColumnName(columnName = "unit_id") @NonNull String unitId) {
        Intrinsics.checkNotNullParameter(pOfferNative, "pOfferNative");
        Intrinsics.checkNotNullParameter(offerId, "offerId");
        Intrinsics.checkNotNullParameter(unitId, "unitId");
        // The entity is inserted directly without a prior lookup, unlike the upsert methods of the
        // other DAOs here.
        insert(pOfferNative);
    }

    // Bits 2 and 4 of mask take the entity's own ids in place of the given ones.
    public static void insertOffer$default(OfferNativeDao offerNativeDao, OfferNative offerNative, String offerId, String unitId, int mask, Object marker) {
        offerNativeDao.insertOffer(offerNative, (mask & 2) != 0 ? offerNative.getOfferId() : offerId, (mask & 4) != 0 ? offerNative.getUnitId() : unitId);
    }

    public final @NonNull List<OfferNative> findAll() {
        return select(OfferNative.class, null, null, null, null);
    }
}
