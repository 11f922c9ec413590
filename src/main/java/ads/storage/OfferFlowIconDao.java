/*
 * Persists OfferFlowIcon rows through BaseDao and picks one for a unit by cache time and click
 * count. insertAndFind writes an icon and reads back the stored row for the same unit, offer and
 * cache time, falling back to the passed object when nothing comes back. saveOrUpdate checks the
 * private findByOfferAndUnit list to choose insert or update, and updateById rewrites the row with
 * a given id. The $default helpers fill ids from the icon and, for findValidByUnit, derive a
 * cutoff time from the unit config and the clock.
 */
package ads.storage;

import app.cache.sqlite.BaseDao;
import app.cache.sqlite.DatabaseHolder;
import java.util.List;
import offer.AdUnitConfig;
import offer.OfferFlowIcon;
import persistence.ColumnName;

public final class OfferFlowIconDao extends BaseDao {
    public OfferFlowIconDao(DatabaseHolder db) {
        super(db);
    }

    private final List<OfferFlowIcon> findByOfferAndUnit(@ColumnName(columnName = "offer_id") String offerId, @ColumnName(columnName = "unit_id") String unitId) {
        // Returns every row for the pair, with no operator, order or limit value. saveOrUpdate
        // only checks whether this list is empty.
        return select(OfferFlowIcon.class, new FlowIconOfferUnitArgs(offerId, unitId), null, null, null);
    }

    /**
     * Inserts first, then selects by unit id, offer id and cache time with 1 as the last argument.
     * It returns the passed object itself when that select comes back empty.
     */
    public final OfferFlowIcon insertAndFind(OfferFlowIcon offerFlowIcon, @ColumnName(columnName = "unit_id") String unitId, @ColumnName(columnName = "offer_id") String offerId, @ColumnName(columnName = "cache_time") long cacheTime) {
        insert(offerFlowIcon);
        List list = select(OfferFlowIcon.class, new FlowIconInsertArgs(unitId, offerId, cacheTime), null, null, Integer.valueOf(1));
        return list.isEmpty() ? offerFlowIcon : (OfferFlowIcon) list.get(0);
    }

    // Each set bit in the mask replaces that argument with its default value.
    public static /* synthetic */ OfferFlowIcon insertAndFind$default(OfferFlowIconDao offerFlowIconDao, OfferFlowIcon offerFlowIcon, String unitId, String offerId, long cacheTime, int mask, Object marker) {
        // Mask 14 takes unitId, offerId and cacheTime all from offerFlowIcon; mask 8 replaces only
        // cacheTime.
        if ((mask & 2) != 0) {
            unitId = offerFlowIcon.getUnitId();
        }
        if ((mask & 4) != 0) {
            offerId = offerFlowIcon.getOfferId();
        }
        if ((mask & 8) != 0) {
            cacheTime = offerFlowIcon.getCacheTime();
        }
        return offerFlowIconDao.insertAndFind(offerFlowIcon, unitId, offerId, cacheTime);
    }

    public final void saveOrUpdate(OfferFlowIcon offerFlowIcon, @ColumnName(columnName = "offer_id") String offerId, @ColumnName(columnName = "unit_id") String unitId) {
        // Any number of matches, one or many, leads to an update using the same offerId and unitId
        // filter; only an empty list inserts.
        if (findByOfferAndUnit(offerId, unitId).isEmpty()) {
            insert(offerFlowIcon);
        } else {
            update(offerFlowIcon, new FlowIconUpdateArgs(offerId, unitId), null);
        }
    }

    // Each set bit in the mask replaces that argument with its default value.
    public static /* synthetic */ void saveOrUpdate$default(OfferFlowIconDao offerFlowIconDao, OfferFlowIcon offerFlowIcon, String offerId, String unitId, int mask, Object marker) {
        if ((mask & 2) != 0) {
            offerId = offerFlowIcon.getOfferId();
        }
        if ((mask & 4) != 0) {
            unitId = offerFlowIcon.getUnitId();
        }
        offerFlowIconDao.saveOrUpdate(offerFlowIcon, offerId, unitId);
    }

    public final OfferFlowIcon findValidByUnit(AdUnitConfig setting, @ColumnName(columnName = "unit_id") String unitId, @ColumnName(columnName = "cache_time") long cacheTime, @ColumnName(columnName = "click_counts") int clickCounts) {
        // Through CompareOpsAll the values meet "=", ">" and "<" in order, with the newest
        // cache_time first and 1 as the last argument. For example, cacheTime 700000 and
        // clickCounts 1 ask for that unit's rows with cache_time above 700000 and click_counts
        // below 1.
        List list = select(OfferFlowIcon.class, new FlowIconLookupArgs(unitId, cacheTime, clickCounts), CompareOpsAll.INSTANCE, "cache_time DESC", Integer.valueOf(1));
        if (list.isEmpty()) {
            return null;
        }
        return (OfferFlowIcon) list.get(0);
    }

    // Each set bit in the mask replaces that argument with its default value.
    public static /* synthetic */ OfferFlowIcon findValidByUnit$default(OfferFlowIconDao offerFlowIconDao, AdUnitConfig adUnitConfig, String str, long j, int i, int i2, Object obj) {
        // Bit 4 sets the cutoff to now minus the config cache time times 1000, treating that value
        // as seconds. With now at 1,000,000 ms and a cache time of 300, the cutoff is 700,000. Bit
        // 8 defaults clickCounts to 1. Bits 1 and 2 are never tested, so str is always used as
        // passed.
        if ((i2 & 4) != 0) {
            j = System.currentTimeMillis() - (adUnitConfig.getCacheTime() * 1000);
        }
        if ((i2 & 8) != 0) {
            i = 1;
        }
        return offerFlowIconDao.findValidByUnit(adUnitConfig, str, j, i);
    }

    /**
     * The id is a separate parameter, so the filter need not equal offerFlowIcon's own id unless
     * updateById$default supplies it.
     */
    public final void updateById(OfferFlowIcon offerFlowIcon, @ColumnName(columnName = "id") int id) {
        update(offerFlowIcon, new IdArgs(id), null);
    }

    // Each set bit in the mask replaces that argument with its default value.
    public static /* synthetic */ void updateById$default(OfferFlowIconDao offerFlowIconDao, OfferFlowIcon offerFlowIcon, int id, int mask, Object marker) {
        // Mask 2 takes the id from offerFlowIcon.getId().
        if ((mask & 2) != 0) {
            id = offerFlowIcon.getId();
        }
        offerFlowIconDao.updateById(offerFlowIcon, id);
    }
}
