package app.offer;

import ads.storage.VideoUnitDao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cache.database.AdDatabase;

import kotlin.Unit;

import offer.OfferBase;

import offer.OfferRewardVideo;

/**
 * Manages operations on video advertisements.
 */
public final class OfferVideoManager {

    // Singleton instance of the manager
    @NonNull
    public final static OfferVideoManager INSTANCE = new OfferVideoManager();

    // Repository used for database interaction
    @NonNull
    private static final VideoUnitDao repository = AdDatabase.Companion.getInstance().getRewardVideoDao();

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private OfferVideoManager() {}

    /**
     * Saves or updates a video advertisement in the database.
     *
     * @param pOfferVideo The video advertisement object to be saved.
     */
    public void saveVideo(@NonNull final OfferBase pOfferVideo) {
        // Takes any OfferBase, but getVideo returns OfferRewardVideo.
        VideoUnitDao.upsertVideo$default(repository, pOfferVideo, null, null, 6, null);
    }


    /**
     * Returns Unit for Kotlin callers and null when no video is given. Tracking an impression
     * deletes the stored video for that unit and offer.
     */
    public @Nullable Unit trackImpression(@Nullable OfferBase video) {
        if (video != null) {
            repository.deleteByUnitAndOffer(video.getUnitId(), video.getOfferId());
            return Unit.INSTANCE;
        }
        return null;
    }

    /**
     * Retrieves the first video advertisement for the given unit ID.
     *
     * @param pUnitId The ID of the unit associated with the video.
     * @return The first {@link OfferRewardVideo} object for the specified unit ID, or `null` if none exists.
     */
    public @Nullable OfferRewardVideo getVideo(@Nullable String pUnitId) {
        // The unit ID may be null and is passed to the repository unchanged.
        return repository.findFirstByUnitId(pUnitId);
    }

}
