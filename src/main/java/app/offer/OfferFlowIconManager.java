package app.offer;

import ads.storage.OfferFlowIconDao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cache.database.AdDatabase;

import offer.AdUnitConfig;

import offer.OfferFlowIcon;

/**
 * A utility class for managing operations related to flow icon offers.
 * This class provides methods for saving and retrieving flow icon offers
 * using the {@link OfferFlowIconDao} repository.
 */
public final class OfferFlowIconManager {

    // Singleton instance
    @NonNull
    public final static OfferFlowIconManager INSTANCE = new OfferFlowIconManager();
    /**
     * Fetched once when the class loads, so the first use of this manager also opens the database
     * instance.
     */
    @NonNull
    private static final OfferFlowIconDao repository = AdDatabase.Companion.getInstance().getFlowIconDao();

    private OfferFlowIconManager() {}

    /**
     * Passes the flow icon to the repository and returns the resulting flow icon.
     *
     * @param offerFlowIcon The flow icon offer.
     */
    public @NonNull OfferFlowIcon loadFlowIcon(@NonNull OfferFlowIcon offerFlowIcon) {
        // The returned icon comes from the repository after the insert, not the argument passed
        // in.
        return OfferFlowIconDao.insertAndFind$default(repository, offerFlowIcon, null, null, 0L, 14, null);
    }
    /**
     * Saves a flow icon offer to the database.
     *
     * @param offerFlowIcon The {@link OfferFlowIcon} object to be saved or updated.
     */
    public void updateFlowIcon(@NonNull OfferFlowIcon offerFlowIcon) {
        OfferFlowIconDao.saveOrUpdate$default(repository, offerFlowIcon, null, null, 6, null);
    }

    /**
     * Clears through updateById, so the icon passed in must carry the ID of the stored row.
     */
    public void clearFlowIcon(@NonNull OfferFlowIcon offerFlowIcon) {
        OfferFlowIconDao.updateById$default(repository, offerFlowIcon, 0, 2, null);
    }

    /**
     * The unit config is passed through so the repository can decide which stored icon is still
     * valid for this unit.
     */
    public @Nullable OfferFlowIcon loadFlowIconForUnit(@NonNull AdUnitConfig offerSetting, @NonNull String pUnitId) {
        return OfferFlowIconDao.findValidByUnit$default(repository, offerSetting, pUnitId, 0L, 0, 12, null);
    }
}
