package app.offer;

import ads.storage.OfferNativeIconDao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cache.database.AdDatabase;

import java.util.List;

import offer.NativeEntity;

/**
 * A utility class for managing operations related to offer native icons.
 * This class provides methods for saving, retrieving, and checking the existence of offer native icons
 * using the {@link OfferNativeIconDao} repository.
 */
public final class OfferNativeIconManager {

    // Singleton instance
    @NonNull
    public final static OfferNativeIconManager INSTANCE = new OfferNativeIconManager();

    // Repository for accessing and managing offer native icon data
    @NonNull
    private static final OfferNativeIconDao repository = AdDatabase.Companion.getInstance().getNativeIconDao();

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private OfferNativeIconManager() {}

    /**
     * Checks whether an offer exists for the given offer ID and unit ID.
     *
     * @param pOfferId The ID of the offer to check.
     * @param pUnitId  The ID of the unit associated with the offer.
     * @return `true` if the offer exists, `false` otherwise.
     */
    public boolean hasOffer(@NonNull String pOfferId, @NonNull String pUnitId) {
        // Check if the offer exists in the repository
        return repository.existsByOfferAndUnit(pOfferId, pUnitId);
    }

    /**
     * Retrieves the offer for the given offer ID and unit ID.
     *
     * @param pOfferId The ID of the offer to retrieve.
     * @param pUnitId  The ID of the unit associated with the offer.
     * @return The {@link NativeEntity} offer if found, or `null` if not found.
     */
    @Nullable
    public NativeEntity getOffer(@NonNull String pOfferId, @NonNull String pUnitId) {
        // Retrieve the offer for the given offer ID and unit ID
        return repository.findByOfferAndUnit(pOfferId,pUnitId);
    }

    /**
     * Retrieves a list of all available offers.
     *
     * @return A {@link List} of {@link NativeEntity} objects representing the available offers.
     */
    @NonNull
    public List<NativeEntity> getOffers() {
        // Retrieve a list of all offers from the repository
        return repository.findAll();
    }

    /**
     * Retrieves the first offer for a given unit ID.
     *
     * @param pUnitId The unit ID for which to retrieve the offer.
     * @return The first {@link NativeEntity} offer for the given unit ID, or `null` if not found.
     */
    @Nullable
    public NativeEntity getOfferForUnit(@NonNull String pUnitId) {
        // Retrieve the first offer associated with the given unit ID
        return repository.findFirstByUnitId(pUnitId);
    }

    /**
     * Saves an offer to the database.
     *
     * @param pOfferNativeIcon The {@link NativeEntity} object to be saved or updated.
     */
    public void saveOffer(@NonNull NativeEntity pOfferNativeIcon) {
        // Save or update the provided offer in the repository
        OfferNativeIconDao.upsertIcon$default(repository, pOfferNativeIcon, null, null, 6, null);
    }
}
