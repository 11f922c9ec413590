/*
 * Adapts an OfferBase to the ClickTarget type by delegating each getter to the wrapped offer.
 */
package offer;

import org.jetbrains.annotations.NotNull;

public final class OfferBaseAdapter extends click.ClickTarget {

    final OfferBase offer;

    OfferBaseAdapter(OfferBase offer) {
        this.offer = offer;
    }

    @NotNull
    @Override
    public String getOfferId() {
        return offer.getOfferId();
    }

    @Override
    public int getOpenType() {
        return offer.getOpenType();
    }

    @NotNull
    @Override
    public String getPackageName() {
        return offer.getPackageName();
    }

    @NotNull
    @Override
    public String getClickUrl() {
        return offer.getClickUrl();
    }

    @NotNull
    @Override
    public String getUniqueId() {
        // Combines the unit id with the current time in milliseconds, for example "u1_123456". Two
        // calls within one millisecond return the same id.
        return offer.getUnitId() + "_" + System.currentTimeMillis();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
