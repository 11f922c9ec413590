/*
 * Stores interstitial offers in the shared ad database and looks them up by unit ID. Recording an
 * impression deletes the row matching that unit and offer, so the shown offer is no longer found
 * by getInterstitial.
 */
package app.offer;

import ads.storage.InterstitialDao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cache.database.AdDatabase;

import kotlin.Unit;

import offer.Impression;

import offer.OfferInterstitial;

public final class InterstitialManager {

    @NonNull
    public static final InterstitialManager INSTANCE = new InterstitialManager();
    @NonNull
    private static final InterstitialDao repository = AdDatabase.Companion.getInstance().getInterstitialDao();

    private InterstitialManager() {}

    public void saveInterstitial(@NonNull OfferInterstitial pInterstitial) {
        InterstitialDao.saveOrUpdate$default(repository, pInterstitial, null, null, 6, null);
    }

    public @Nullable OfferInterstitial getInterstitial(@Nullable String pUnitId) {
        return repository.findByUnitId(pUnitId);
    }

    /**
     * Returns Unit.INSTANCE after a delete and null when impression is null, so the caller can
     * tell whether anything was removed.
     */
    public @Nullable Unit trackImpression(@Nullable Impression impression) {
        if (impression != null) {
            repository.deleteByUnitAndOffer(impression.getUnitId(), impression.getOfferId());
            return Unit.INSTANCE;
        }
        return null;
    }
}
