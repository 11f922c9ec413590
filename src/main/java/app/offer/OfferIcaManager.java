package app.offer;

import ads.storage.OfferIcaDao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cache.database.AdDatabase;

import java.util.List;

import offer.OfferIca;

/**
 * A utility class for managing operations related to ICA offers.
 * This class provides methods for saving, retrieving, updating and deleting ICA offers
 * using the {@link OfferIcaDao} repository.
 */
public final class OfferIcaManager {

    // Singleton instance
    @NonNull
    public final static OfferIcaManager INSTANCE = new OfferIcaManager();
    /**
     * Fetched once when the class loads, so the first use of this manager also opens the database
     * instance.
     */
    @NonNull
    private static final OfferIcaDao repository = AdDatabase.Companion.getInstance().getIcaDao();

    private OfferIcaManager() {}

    /**
     * Saves an ICA offer to the database.
     *
     * @param offerIca The {@link OfferIca} object to be saved.
     */
    public void saveIca(@NonNull OfferIca offerIca) {
        repository.addIca(offerIca);
    }
    /**
     * ICA offers are keyed by offer ID only; no unit ID is involved.
     */
    public @Nullable OfferIca getIca(@NonNull String offerId) {
        return repository.findByOfferId(offerId);
    }

    /**
     * Deletes by offer ID.
     */
    public void removeIca(@NonNull String offerId) {
        repository.deleteByOfferId(offerId);
    }

    /**
     * Matches the stored row by the offer ID inside the argument.
     */
    public void updateIca(@NonNull OfferIca offerIca) {
        OfferIcaDao.updateByOfferId$default(repository, offerIca, null, 2, null);
    }

    public @NonNull List<OfferIca> getIcas() {
        return repository.getAll();
    }
}
