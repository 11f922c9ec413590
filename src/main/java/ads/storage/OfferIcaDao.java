/*
 * Keeps OfferIca rows through BaseDao, keyed by offer id or filtered on invalid_time. Writes go
 * through addIca, updateByOfferId and deleteByOfferId, each wrapping its key in a one-value Args
 * supplier. Reads either take the first match for an offer or return whole lists. The time queries
 * pair their argument with a single-operator supplier, and their $default forms substitute the
 * current clock or zero.
 */
package ads.storage;

import app.cache.sqlite.BaseDao;
import app.cache.sqlite.DatabaseHolder;
import java.util.List;
import offer.OfferIca;
import persistence.ColumnName;

public final class OfferIcaDao extends BaseDao {
    public OfferIcaDao(DatabaseHolder db) {
        super(db);
    }

    // Each set bit in the mask replaces that argument with its default value.
    public static /* synthetic */ List findActiveSince$default(OfferIcaDao offerIcaDao, long j, int i, Object obj) {
        // With bit 1 set the cutoff is the current time, so findActiveSince returns rows whose
        // invalid_time lies after now.
        if ((i & 1) != 0) {
            j = System.currentTimeMillis();
        }
        return offerIcaDao.findActiveSince(j);
    }

    // Each set bit in the mask replaces that argument with its default value.
    public static /* synthetic */ List findInvalidated$default(OfferIcaDao offerIcaDao, long j, int i, Object obj) {
        // With bit 1 set the compared value is 0, so findInvalidated returns rows whose
        // invalid_time is not 0.
        if ((i & 1) != 0) {
            j = 0;
        }
        return offerIcaDao.findInvalidated(j);
    }

    public final void deleteByOfferId(@ColumnName(columnName = "offer_id") String offerId) {
        delete(OfferIca.class, new IcaOfferArgs(offerId), null);
    }

    public final OfferIca findByOfferId(@ColumnName(columnName = "offer_id") String offerId) {
        // Passes 1 as the last select argument and returns null on an empty list.
        List list = select(OfferIca.class, new IcaOfferLookupArgs(offerId), null, null, Integer.valueOf(1));
        if (list.isEmpty()) {
            return null;
        }
        return (OfferIca) list.get(0);
    }

    /**
     * Inserts with no prior lookup; choosing between this and updateByOfferId is left to the
     * caller.
     */
    public final void addIca(OfferIca offerICA) {
        insert(offerICA);
    }

    public final List<OfferIca> findActiveSince(@ColumnName(columnName = "invalid_time") long invalidTime) {
        // GreaterThanOp makes the test invalid_time > invalidTime. For example, invalidTime 5000
        // keeps a row with 6000 and drops one with exactly 5000.
        return select(OfferIca.class, new IcaInvalidTimeArgs(invalidTime), GreaterThanOp.INSTANCE, null, null);
    }

    public final List<OfferIca> findInvalidated(@ColumnName(columnName = "invalid_time") long invalidTime) {
        // NotEqualOp makes the test invalid_time != invalidTime, so with the default 0 a row at 0
        // is excluded and one at 1200 is kept.
        return select(OfferIca.class, new IcaExpiredArgs(invalidTime), NotEqualOp.INSTANCE, null, null);
    }

    public final void updateByOfferId(OfferIca offerICA, @ColumnName(columnName = "offer_id") String offerId) {
        update(offerICA, new IcaUpdateArgs(offerId), null);
    }

    // Each set bit in the mask replaces that argument with its default value.
    public static /* synthetic */ void updateByOfferId$default(OfferIcaDao offerIcaDao, OfferIca offerIca, String offerId, int mask, Object marker) {
        // Mask 2 takes offerId from offerIca itself.
        if ((mask & 2) != 0) {
            offerId = offerIca.getOfferId();
        }
        offerIcaDao.updateByOfferId(offerIca, offerId);
    }

    public final List<OfferIca> getAll() {
        // Passes null in all query slots after the class, so no filter values come from here.
        return select(OfferIca.class, null, null, null, null);
    }
}
