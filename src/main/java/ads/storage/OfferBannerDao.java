/*
 * Reads and writes OfferBanner rows through BaseDao, filtering by unit id or by the offer id and
 * unit id pair. The lookups that return one banner take element 0 of the select list and turn an
 * empty list into null. saveOrUpdate relies on findByOfferAndUnit to choose insert or update, and
 * its $default helper fills missing ids from the banner.
 */
package ads.storage;

import app.cache.sqlite.BaseDao;
import app.cache.sqlite.DatabaseHolder;
import java.util.List;
import offer.OfferBanner;
import persistence.ColumnName;

public final class OfferBannerDao extends BaseDao {
    public OfferBannerDao(DatabaseHolder db) {
        super(db);
    }

    public final OfferBanner findLatestByUnit(@ColumnName(columnName = "unit_id") String pUnitId) {
        // Uses "=" on unit_id, orders by cache_time descending and passes null as the last
        // argument, so element 0 is the newest row. For example, stored times 100 and 250 yield
        // the 250 row.
        List list = select(OfferBanner.class, new UnitIdArgs(pUnitId), EqOperatorArgs.INSTANCE, "cache_time DESC", null);
        if (list.isEmpty()) {
            return null;
        }
        return (OfferBanner) list.get(0);
    }

    public final boolean existsByOfferAndUnit(@ColumnName(columnName = "offer_id") String pOfferId, @ColumnName(columnName = "unit_id") String pUnitId) {
        return delete(OfferBanner.class, new OfferUnitArgs(pOfferId, pUnitId), null) > 0;
    }

    public final OfferBanner findByOfferAndUnit(@ColumnName(columnName = "offer_id") String pOfferId, @ColumnName(columnName = "unit_id") String pUnitId) {
        // Passes 1 as the last select argument and keeps only element 0.
        List select = select(OfferBanner.class, new OfferUnitIdArgs(pOfferId, pUnitId), null, null, Integer.valueOf(1));
        if (select.isEmpty()) {
            return null;
        }
        return (OfferBanner) select.get(0);
    }

    /**
     * The parameter order here is offerId then unitId, the reverse of InterstitialDao. The update
     * filter OfferBannerUpdateArgs keeps that same order, so swapping the arguments changes which
     * row is matched.
     */
    public final void saveOrUpdate(OfferBanner pOfferBanner, @ColumnName(columnName = "offer_id") String offerId, @ColumnName(columnName = "unit_id") String unitId) {
        if (findByOfferAndUnit(offerId, unitId) == null) {
            insert(pOfferBanner);
        } else {
            update(pOfferBanner, new OfferBannerUpdateArgs(offerId, unitId), null);
        }
    }

    public final List<OfferBanner> listAll() {
        // Passes null in all four query slots after the class, so select gets no filter values
        // from here.
        return select(OfferBanner.class, null, null, null, null);
    }

    // Each set bit in the mask replaces that argument with its default value.
    public static /* synthetic */ void saveOrUpdate$default(OfferBannerDao offerBannerDao, OfferBanner offerBanner, String offerId, String unitId, int mask, Object marker) {
        // With mask 6 both ids come from offerBanner; bit 1, for the entity itself, is never
        // tested.
        if ((mask & 2) != 0) {
            offerId = offerBanner.getOfferId();
        }
        if ((mask & 4) != 0) {
            unitId = offerBanner.getUnitId();
        }
        offerBannerDao.saveOrUpdate(offerBanner, offerId, unitId);
    }
}
