/*
 * Persists a banner offer in table rx_offer_banner, adding an adm markup string to the fields it
 * inherits from OfferBase. OfferBase.fromJson fills the shared fields and then calls parseJson
 * here to read adm. Callers use isExpired and hasContent to decide whether a cached banner can
 * still be shown.
 */
package offer;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

@db.DbTable(tableName = "rx_offer_banner")
public final class OfferBanner extends OfferBase {

    @NotNull
    @db.DbColumn(name = "adm")
    private String adm;

    public OfferBanner(@NotNull String adm) {
        this.adm = adm;
    }

    public OfferBanner() {
        this("");
    }

    @NotNull
    public final String getAdm() {
        return adm;
    }

    public final void setAdm(@NotNull String adm) {
        this.adm = adm;
    }

    /**
     * @param ttl 单位s
     */
    public final boolean isExpired(long ttl) {
        // Compares elapsed milliseconds against ttl converted from seconds. With ttl 30 the banner
        // expires once 30000 ms have passed since cacheTime, and a cacheTime left at 0 makes it
        // expired at once.
        return System.currentTimeMillis() - getCacheTime() >= ttl * 1000;
    }

    @Override
    public void parseJson(@NotNull JSONObject json) {
        try {
            // If adm is missing, the exception is swallowed and adm keeps its earlier value.
            adm = json.getString("adm");
        } catch (JSONException e) { }
    }

    public final boolean hasContent() {
        // banner -> adm
        // banner -> offerBase: offer_id, image, click_url
        return !adm.isEmpty() ||
                (!getOfferId().isEmpty() && !getImage().isEmpty()
                        && !getClickUrl().isEmpty());
    }

    @NotNull
    public final String component1() {
        return adm;
    }

    @NotNull
    public final OfferBanner copy(@NotNull String adm) {
        return new OfferBanner(adm);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OfferBanner)) {
            return false;
        }
        OfferBanner other = (OfferBanner) o;
        // Equality and hashCode look only at adm, so banners whose inherited offer fields differ
        // but whose markup matches compare equal.
        return Objects.equals(adm, other.adm);
    }

    @Override
    public int hashCode() {
        return adm.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "OfferBanner(adm=" + adm + ")";
    }
}
