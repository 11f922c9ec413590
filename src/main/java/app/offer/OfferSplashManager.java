/*
 * Persists splash offers and reads them back per unit, passing the unit's AdUnitConfig to the DAO
 * with each lookup. markShown deletes the offer and unit row, so a splash that has been shown
 * drops out of later lookups.
 */
package app.offer;

import ads.storage.OfferSplashDao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cache.database.AdDatabase;

import offer.AdUnitConfig;

import offer.OfferSplash;

public final class OfferSplashManager {

    @NonNull
    public final static OfferSplashManager INSTANCE = new OfferSplashManager();
    @NonNull
    private static final OfferSplashDao repository = AdDatabase.Companion.getInstance().getSplashDao();

    private OfferSplashManager() {}

    public void saveSplash(@NonNull OfferSplash offerSplash) {
        OfferSplashDao.saveOrUpdate$default(repository, offerSplash, null, null, 6, null);
    }

    public @Nullable OfferSplash getSplashOffer(@NonNull AdUnitConfig setting, @NonNull String unitId) {
        return repository.findLatestByUnit(setting, unitId);
    }

    /**
     * The record is removed rather than flagged, so neither getSplashOffer nor loadSplashOffer can
     * return it again.
     */
    public void markShown(@NonNull String offerId, @NonNull String unitId) {
        repository.deleteByOfferAndUnit(offerId, unitId);
    }

    /**
     * Uses findUnexpiredByUnit instead of the findLatestByUnit query behind getSplashOffer;
     * callers pick between the two lookups.
     */
    public @Nullable OfferSplash loadSplashOffer(@NonNull AdUnitConfig setting, @NonNull String unitId) {
        return OfferSplashDao.findUnexpiredByUnit$default(repository, setting, unitId, 0L, 4, null);
    }
}
