package app.offer;

import ads.storage.OfferBannerDao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cache.database.AdDatabase;

import java.util.List;

import offer.OfferBanner;

/**
 * A utility class for managing operations related to banner offers.
 * This class provides methods for saving, retrieving, and checking the existence of banner offers
 * using the {@link OfferBannerDao} repository.
 */
public final class OfferBannerManager {

    // Singleton instance
    @NonNull
    public final static OfferBannerManager INSTANCE = new OfferBannerManager();
    /**
     * Fetched once when the class loads, so the first use of this manager also opens the database
     * instance.
     */
    @NonNull
    private static final OfferBannerDao repository = AdDatabase.Companion.getInstance().getBannerDao();

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private OfferBannerManager() {}

    /**
     * Checks whether an offer exists for the given offer ID and unit ID.
     *
     * @param pOfferId The ID of the offer to check.
     * @param pUnitId  The ID of the unit to check.
     * @return `true` if the offer exists, `false` otherwise.
     */
    public boolean hasOffer(@NonNull String pOfferId, @NonNull String pUnitId) {
        return repository.existsByOfferAndUnit(pOfferId, pUnitId);
    }

    /**
     * Retrieves the banner offer for the given offer ID and unit ID.
     *
     * @param pOfferId The ID of the offer to retrieve.
     * @param pUnitId  The ID of the unit associated with the offer.
     * @return The {@link OfferBanner} offer if found, or `null` if not found.
     */
    @Nullable
    public OfferBanner getOffer(@NonNull String pOfferId, @NonNull String pUnitId) {
        return repository.findByOfferAndUnit(pOfferId,pUnitId);
    }

    /**
     * Retrieves a list of all available banner offers.
     *
     * @return A {@link List} of {@link OfferBanner} objects representing the available offers.
     */
    @NonNull
    public List<OfferBanner> getOffers() {
        return repository.listAll();
    }

    /**
     * Saves a banner offer to the database.
     *
     * @param pOfferBanner The {@link OfferBanner} object to be saved or updated.
     */
    public void saveOffer(@NonNull OfferBanner pOfferBanner) {
        OfferBannerDao.saveOrUpdate$default(repository, pOfferBanner, null, null, 6, null);
    }

    /**
     * Looks up by unit alone, unlike getOffer, which also needs the offer ID.
     */
    public @Nullable OfferBanner getOfferForUnit(@NonNull String pUnitId) {
        // Returns null when the unit has no stored banner.
        return repository.findLatestByUnit(pUnitId);
    }

}
