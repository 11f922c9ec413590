/*
 * Stores reward video offers as OfferRewardVideo rows keyed by unit id and offer id. upsertVideo
 * calls findVideo and inserts the OfferBase when nothing matches; otherwise it updates the rows
 * for the same pair. deleteByUnitAndOffer removes those rows. findFirstByUnitId accepts a null
 * unit id and returns null without querying.
 */
package ads.storage;

import app.cache.annotation.ColumnName;
import app.cache.sqlite.BaseDao;
import app.cache.sqlite.DatabaseHolder;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import offer.OfferBase;
import offer.OfferRewardVideo;

public final class VideoUnitDao extends BaseDao {
    public VideoUnitDao(@NonNull DatabaseHolder db) {
        super(db);
        Intrinsics.checkNotNullParameter(db, "db");
    }

    public final @Nullable OfferRewardVideo findFirstByUnitId(@ColumnName(columnName = "unit_id") @Nullable String unitId) {
        // A null unit id returns early, so no select runs with a null filter value.
        if (unitId == null) {
            return null;
        }
        List select = select(OfferRewardVideo.class, new VideoUnitIdArgs(unitId), null, null, Integer.valueOf(1));
        if (select.isEmpty()) {
            return null;
        }
        return (OfferRewardVideo) select.get(0);
    }

    public final void deleteByUnitAndOffer(@ColumnName(columnName = "unit_id") @NonNull String unitId, @ColumnName(columnName = "offer_id") @NonNull String offerId) {
        Intrinsics.checkNotNullParameter(unitId, "unitId");
        Intrinsics.checkNotNullParameter(offerId, "offerId");
        // The delete count is discarded, so callers cannot tell whether any row matched.
        delete(OfferRewardVideo.class, new VideoDeleteArgs(unitId, offerId), null);
    }

    public final void upsertVideo(@NonNull OfferBase video, @ColumnName(columnName = "unit_id") @NonNull String unitId, @ColumnName(columnName = "offer_id") @NonNull String offerId) {
        Intrinsics.checkNotNullParameter(video, "video");
        Intrinsics.checkNotNullParameter(unitId, "unitId");
        Intrinsics.checkNotNullParameter(offerId, "offerId");
        // The video is inserted when findVideo sees no row for the pair; otherwise it is updated
        // using the same unit id and offer id.
        if (findVideo(video, unitId, offerId) == null) {
            insert(video);
        } else {
            update(video, new VideoUpdateArgs(unitId, offerId), null);
        }
    }

    public final @Nullable OfferRewardVideo findVideo(@NonNull OfferBase offer, @ColumnName(columnName = "unit_id") @NonNull String unitId, @ColumnName(columnName = "offer_id") @NonNull String offerId) {
        Intrinsics.checkNotNullParameter(offer, "offer");
        Intrinsics.checkNotNullParameter(unitId, "unitId");
        Intrinsics.checkNotNullParameter(offerId, "offerId");
        // Values go in unit id, offer id order. The limit of 1 returns at most one row, and null
        // when nothing matches.
        List select = select(OfferRewardVideo.class, new VideoQueryArgs(unitId, offerId), null, null, Integer.valueOf(1));
        return !select.isEmpty() ? (OfferRewardVideo) select.get(0) : null;
    }

    public static void upsertVideo$default(VideoUnitDao videoUnitDao, OfferBase video, String unitId, String offerId, int mask, Object marker) {
        // Bit 2 of mask substitutes the video's own unit id and bit 4 its offer id. For example,
        // mask 6 uses both and mask 0 uses neither.
        videoUnitDao.upsertVideo(video, (mask & 2) != 0 ? video.getUnitId() : unitId, (mask & 4) != 0 ? video.getOfferId() : offerId);
    }

    public static OfferRewardVideo findVideo$default(VideoUnitDao videoUnitDao, OfferBase offerBase, String unitId, String offerId, int mask, Object marker) {
        // Follows the same mask rule as upsertVideo$default: bits 2 and 4 replace unitId and
        // offerId with the entity's own values.
        return videoUnitDao.findVideo(offerBase, (mask & 2) != 0 ? offerBase.getUnitId() : unitId, (mask & 4) != 0 ? offerBase.getOfferId() : offerId);
    }
}
