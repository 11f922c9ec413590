/*
 * Stores and reads OfferInterstitial rows through BaseDao, keyed by unit id alone or by the unit
 * id and offer id pair. Each lookup, delete or update wraps its key values in a small Args object
 * whose invoke yields them in the order of the @ColumnName parameters. saveOrUpdate first calls
 * findByUnitAndOffer and then picks update or insert. The $default helpers fill omitted ids from
 * the entity itself.
 */
package ads.storage;

import app.cache.sqlite.BaseDao;
import app.cache.sqlite.DatabaseHolder;
import java.util.List;
import offer.OfferInterstitial;
import persistence.ColumnName;

public final class InterstitialDao extends BaseDao {
    public InterstitialDao(DatabaseHolder db) {
        super(db);
    }

    /**
     * A null unit id returns null before any query runs, and an empty select result also maps to
     * null.
     */
    public final OfferInterstitial findByUnitId(@ColumnName(columnName = "unit_id") String unitId) {
        if (unitId == null) {
            return null;
        }
        // Passes 1 as the last select argument with no operators or order, then reads only element
        // 0.
        List list = select(OfferInterstitial.class, new InterUnitIdArgs(unitId), null, null, Integer.valueOf(1));
        if (list.isEmpty()) {
            return null;
        }
        return (OfferInterstitial) list.get(0);
    }

    public final void deleteByUnitAndOffer(@ColumnName(columnName = "unit_id") String unitId, @ColumnName(columnName = "offer_id") String offerId) {
        delete(OfferInterstitial.class, new InterOfferArgs(unitId, offerId), null);
    }

    /**
     * Upserts by the (unitId, offerId) pair: a hit leads to update filtered by the same pair, and
     * a miss to insert of the whole entity. The ids come from the parameters, not from inter, so
     * they can differ from the entity's own fields unless saveOrUpdate$default fills them in.
     */
    public final void saveOrUpdate(OfferInterstitial inter, @ColumnName(columnName = "unit_id") String unitId, @ColumnName(columnName = "offer_id") String offerId) {
        if (findByUnitAndOffer(inter, unitId, offerId) != null) {
            update(inter, new InterUpdateArgs(unitId, offerId), null);
        } else {
            insert(inter);
        }
    }

    public final OfferInterstitial findByUnitAndOffer(OfferInterstitial offer, @ColumnName(columnName = "unit_id") String unitId, @ColumnName(columnName = "offer_id") String offerId) {
        // Matches both ids with 1 as the last select argument, and turns an empty list into null.
        List list = select(OfferInterstitial.class, new InterLookupArgs(unitId, offerId), null, null, Integer.valueOf(1));
        if (list.isEmpty()) {
            return null;
        }
        return (OfferInterstitial) list.get(0);
    }

    // Each set bit in the mask replaces that argument with its default value.
    public static /* synthetic */ void saveOrUpdate$default(InterstitialDao interstitialDao, OfferInterstitial offerInterstitial, String unitId, String offerId, int mask, Object marker) {
        // Bit 1, for the entity, is never tested. With mask 6 both unitId and offerId come from
        // offerInterstitial; with mask 2 only unitId does.
        if ((mask & 2) != 0) {
            unitId = offerInterstitial.getUnitId();
        }
        if ((mask & 4) != 0) {
            offerId = offerInterstitial.getOfferId();
        }
        interstitialDao.saveOrUpdate(offerInterstitial, unitId, offerId);
    }

    // Each set bit in the mask replaces that argument with its default value.
    public static /* synthetic */ OfferInterstitial findByUnitAndOffer$default(InterstitialDao interstitialDao, OfferInterstitial offerInterstitial, String unitId, String offerId, int mask, Object marker) {
        // Uses the same bit layout as saveOrUpdate$default: mask 4 alone keeps the passed unitId
        // and reads offerId from the entity.
        if ((mask & 2) != 0) {
            unitId = offerInterstitial.getUnitId();
        }
        if ((mask & 4) != 0) {
            offerId = offerInterstitial.getOfferId();
        }
        return interstitialDao.findByUnitAndOffer(offerInterstitial, unitId, offerId);
    }
}
