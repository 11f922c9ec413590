/*
 * Presents a NativeIconInfo as an Offer by delegating each field to it.
 */
package nativeicon;

import androidx.annotation.NonNull;
import offer.model.Offer;

public final class NativeIconOffer extends Offer {
    final NativeIconInfo iconInfo;

    NativeIconOffer(NativeIconInfo iconInfo) {
        this.iconInfo = iconInfo;
    }

    @Override // offer.model.Offer
    @NonNull
    public String getOfferId() {
        return this.iconInfo.getOfferId();
    }

    @Override // offer.model.Offer
    @NonNull
    public String getPackageName() {
        return this.iconInfo.getPackageName();
    }

    @Override // offer.model.Offer
    @NonNull
    public String getUniqueId() {
        // Builds a new id on every call: unit "u1" at millisecond clock 42 gives "u1_42", and a
        // later call usually gets another suffix.
        return this.iconInfo.getUnitId() + "_" + System.currentTimeMillis();
    }

    @Override // offer.model.Offer
    public int getOpenType() {
        return this.iconInfo.getOpenType();
    }

    @Override // offer.model.Offer
    @NonNull
    public String getJumpUrl() {
        return this.iconInfo.getJumpUrl();
    }

    @Override // offer.model.Offer
    public boolean isClickable() {
        // Every icon offer counts as clickable, whatever its info holds.
        return true;
    }
}
