/*
 * Persists a native offer in table rx_offer_native under a caller-given unique id. It reads only
 * the shared OfferBase fields, since its parseJson adds nothing.
 */
package offer;

import org.jetbrains.annotations.NotNull;

import org.json.JSONObject;

@db.DbTable(tableName = "rx_offer_native")
public final class OfferNative extends OfferBase {

    @NotNull
    @db.DbColumn(name = "unique_id")
    private final String uniqueId;

    public OfferNative(@NotNull String uniqueId) {
        this.uniqueId = uniqueId;
    }

    @NotNull
    public final String getUniqueId() {
        return uniqueId;
    }

    /**
     * @param ttl 单位s
     */
    public final boolean isExpired(long ttl) {
        // Same rule as the banner: ttl is in seconds, so ttl 60 expires the offer 60000 ms after
        // cacheTime.
        return System.currentTimeMillis() - getCacheTime() >= ttl * 1000;
    }

    @Override
    public void parseJson(@NotNull JSONObject json) {

    }

    public final boolean hasContent() {
        // native -> offerBase: image, click_url
        return !getImage().isEmpty() && !getClickUrl().isEmpty();
    }
}
