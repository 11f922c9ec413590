package app.offer;

import ads.storage.OfferNativeDao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cache.database.AdDatabase;

import java.util.List;

import offer.OfferNative;

/**
 * A utility class for managing operations related to offer native ads.
 * This class provides methods for saving, retrieving, and checking the existence of offer native ads
 * using the {@link OfferNativeDao} repository.
 */
public final class OfferNativeManager {

    // Singleton instance
    @NonNull
    public final static OfferNativeManager INSTANCE = new OfferNativeManager();

    // Repository for accessing and managing offer native ad data
    @NonNull
    private static final OfferNativeDao repository = AdDatabase.Companion.getInstance().getNativeDao();

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private OfferNativeManager() {}

    /**
     * Checks whether an offer exists for the given unique ID.
     *
     * @param pUniqueId The unique ID of the offer to check.
     * @return `true` if the offer exists, `false` otherwise.
     */
    public boolean hasUniqueId(@NonNull String pUniqueId) {
        // Checks by unique ID, not by the offer and unit pair that getOffer uses.
        return repository.existsByUniqueId(pUniqueId);
    }

    /**
     * Retrieves a list of offer native ads for the given unit ID.
     *
     * @param pUnitId The unit ID associated with the offer native ads.
     * @return A {@link List} of {@link OfferNative} objects matching the specified unit ID, or `null` if none are found.
     */
    @Nullable
    public List<OfferNative> getOffersForUnit(@NonNull String pUnitId) {
        // This list is nullable, unlike getAllOffers, so callers must check for null before
        // iterating.
        return repository.findByUnitId(pUnitId);
    }

    /**
     * Retrieves a list of all available offer native ads.
     *
     * @return A {@link List} of {@link OfferNative} objects representing the available offer native ads.
     */
    @NonNull
    public List<OfferNative> getAllOffers() {
        // Declared non-null, so it is empty rather than null when nothing is stored.
        return repository.findAll();
    }

     /**
     * Retrieves an offer native ad for the given offer ID and unit ID.
     *
     * @param pOfferId The ID of the offer native ad to retrieve.
     * @param pUnitId  The unit ID associated with the offer native ad.
     * @return The {@link OfferNative} offer native ad if found, or `null` if not found.
     */
    @Nullable
    public OfferNative getOffer(@NonNull String pOfferId, @NonNull String pUnitId) {
        return repository.findByOfferAndUnit(pOfferId, pUnitId);
    }

    /**
     * Saves an offer native ad to the database.
     *
     * @param pOfferNative The {@link OfferNative} offer native ad object to be saved or updated.
     */
    public void saveOffer(@NonNull OfferNative pOfferNative) {
        // Saves through insertOffer, while the other managers use save-or-update calls.
        OfferNativeDao.insertOffer$default(repository, pOfferNative, null, null, 6, null);
    }
}
