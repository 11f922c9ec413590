/*
 * Keeps a per-offer record in table rx_offer_ica. The offer id and the ica value are fixed at
 * construction, while the show count and the invalid time can be updated in place. It behaves as a
 * value type, with copy, component accessors, and equals and hashCode over all four fields.
 */
package offer;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

import java.util.Objects;

@db.DbTable(tableName = "rx_offer_ica")
public final class OfferIca {
    @NotNull
    @db.DbColumn(name = "offer_id")
    private final String offerId;

    @db.DbColumn(name = "ica")
    private final int ica;

    @db.DbColumn(name = "show_counts")
    private int showCounts;

    @db.DbColumn(name = "invalid_time")
    private long invalidTime;

    public OfferIca(@NotNull String offerId, int ica,
                    int showCounts, long invalidTime) {
        this.offerId = offerId;
        this.ica = ica;
        this.showCounts = showCounts;
        this.invalidTime = invalidTime;
    }

    public OfferIca() {
        // The no-argument form starts with an empty offer id, ica 3, zero shows and an invalid
        // time of 0.
        this("", 3, 0, 0L);
    }

    public final int getIca() {
        return ica;
    }

    public final int getShowCounts() {
        return showCounts;
    }

    /**
     * showCounts and invalidTime take part in equals and hashCode. Changing them on an instance
     * held in a hash-based collection leaves it stored under its old hash.
     */
    public final void setShowCounts(int showCounts) {
        this.showCounts = showCounts;
    }

    public final long getInvalidTime() {
        return invalidTime;
    }

    public final void setInvalidTime(long invalidTime) {
        this.invalidTime = invalidTime;
    }

    @NotNull
    public final String getOfferId() {
        return offerId;
    }

    @NotNull
    public final OfferIca copy(@NotNull String offerId, int ica,
                               int showCounts, long invalidTime) {
        return new OfferIca(offerId, ica, showCounts, invalidTime);
    }

    @NotNull
    public final String component1() {
        return offerId;
    }

    public final int component2() {
        return ica;
    }

    public final int component3() {
        return showCounts;
    }

    public final long component4() {
        return invalidTime;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OfferIca)) {
            return false;
        }
        OfferIca other = (OfferIca) o;
        if (!Objects.equals(offerId, other.offerId)) {
            return false;
        }
        if (ica != other.ica) {
            return false;
        }
        if (showCounts != other.showCounts) {
            return false;
        }
        return invalidTime == other.invalidTime;
    }

    @Override
    public int hashCode() {
        // Folds the four fields with multiplier 31 in declaration order, covering the same fields
        // that equals compares.
        return ((offerId.hashCode() * 31 + Integer.hashCode(ica)) * 31
                + Integer.hashCode(showCounts)) * 31 + Long.hashCode(invalidTime);
    }

    @Override
    @NotNull
    public String toString() {
        // The label reads OfferICA, not the class name OfferIca.
        return "OfferICA(offerId=" + offerId + ", ica=" + ica + ", showCounts=" + showCounts
                + ", invalidTime=" + invalidTime + ")";
    }

}
