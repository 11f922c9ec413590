/*
 * Reads and writes OfferSplash rows through BaseDao, by unit id alone or by the offer id and unit
 * id pair. saveOrUpdate inserts when the private findByOfferAndUnit list is empty and otherwise
 * updates rows matching the same pair. Two lookups return the row with the highest cache_time for
 * a unit. One of them also filters on a cache time, which findUnexpiredByUnit$default derives from
 * the unit config and the clock.
 */
package ads.storage;

import app.cache.sqlite.BaseDao;
import app.cache.sqlite.DatabaseHolder;
import java.util.List;
import offer.AdUnitConfig;
import offer.OfferSplash;
import persistence.ColumnName;

public final class OfferSplashDao extends BaseDao {
    public OfferSplashDao(DatabaseHolder db) {
        super(db);
    }

    private final List<OfferSplash> findByOfferAndUnit(@ColumnName(columnName = "offer_id") String offerId, @ColumnName(columnName = "unit_id") String unitId) {
        // Returns all rows for the pair with no operator, order or limit value; saveOrUpdate
        // checks only whether the list is empty.
        return select(OfferSplash.class, new OfferUnitFilterArgs(offerId, unitId), null, null, null);
    }

    public final void deleteByOfferAndUnit(@ColumnName(columnName = "offer_id") String offerId, @ColumnName(columnName = "unit_id") String unitId) {
        // Removes rows matching the offer id and unit id carried by OfferUnitMatchArgs; no lookup
        // runs first.
        delete(OfferSplash.class, new OfferUnitMatchArgs(offerId, unitId), null);
    }

    public final OfferSplash findLatestByUnit(AdUnitConfig setting, @ColumnName(columnName = "unit_id") String unitId) {
        // Orders the unit's rows by cache_time descending with null as the last argument, so
        // element 0 is the newest. For example, rows cached at 100 and 400 yield the 400 one.
        List list = select(OfferSplash.class, new UnitIdSelectionArgs(unitId), null, "cache_time DESC", null);
        if (list.isEmpty()) {
            return null;
        }
        return (OfferSplash) list.get(0);
    }

    public final void saveOrUpdate(OfferSplash offerSplash, @ColumnName(columnName = "offer_id") String offerId, @ColumnName(columnName = "unit_id") String unitId) {
        // One or more existing matches lead to an update with the same offerId and unitId; only an
        // empty list inserts.
        if (findByOfferAndUnit(offerId, unitId).isEmpty()) {
            insert(offerSplash);
        } else {
            update(offerSplash, new OfferUnitSelectionArgs(offerId, unitId), null);
        }
    }

    // Each set bit in the mask replaces that argument with its default value.
    public static /* synthetic */ void saveOrUpdate$default(OfferSplashDao offerSplashDao, OfferSplash offerSplash, String offerId, String unitId, int mask, Object marker) {
        // Mask 6 takes both ids from offerSplash; bit 1, for the entity, is never tested.
        if ((mask & 2) != 0) {
            offerId = offerSplash.getOfferId();
        }
        if ((mask & 4) != 0) {
            unitId = offerSplash.getUnitId();
        }
        offerSplashDao.saveOrUpdate(offerSplash, offerId, unitId);
    }

    public final OfferSplash findUnexpiredByUnit(AdUnitConfig setting, @ColumnName(columnName = "unit_id") String unitId, @ColumnName(columnName = "cache_time") long cacheTime) {
        // Filters on unit id and cacheTime through UnitTimeArgs, using EqualsGreaterOperatorArgs
        // as the operators. It keeps the newest row by cache_time with 1 as the last argument.
        List select = select(OfferSplash.class, new UnitTimeArgs(unitId, cacheTime), EqualsGreaterOperatorArgs.INSTANCE, "cache_time DESC", Integer.valueOf(1));
        if (select.isEmpty()) {
            return null;
        }
        return (OfferSplash) select.get(0);
    }

    // Each set bit in the mask replaces that argument with its default value.
    public static /* synthetic */ OfferSplash findUnexpiredByUnit$default(OfferSplashDao offerSplashDao, AdUnitConfig adUnitConfig, String str, long j, int i, Object obj) {
        // Bit 4 replaces cacheTime with now minus the config cache time times 1000. With now at
        // 2,000,000 ms and a cache time of 60, the value is 1,940,000. Bits 1 and 2 are never
        // tested, so str is always passed through.
        if ((i & 4) != 0) {
            j = System.currentTimeMillis() - (adUnitConfig.getCacheTime() * 1000);
        }
        return offerSplashDao.findUnexpiredByUnit(adUnitConfig, str, j);
    }
}
