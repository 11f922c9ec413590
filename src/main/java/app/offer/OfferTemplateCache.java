/*
 * Serves AdConfig templates per unit ID from a small LRU cache placed in front of the database,
 * and as a Loader writes updated templates back. Only templates found in the database enter the
 * cache; a unit without a row gets a fresh AdConfig that is neither cached nor saved.
 */
package app.offer;

import ads.storage.TemplateDao;

import androidx.annotation.NonNull;

import app.cache.Loader;

import app.cache.LruCache2;

import app.cache.database.AdDatabase;

import java.util.Objects;

import offer.AdConfig;

public final class OfferTemplateCache implements Loader<AdConfig> {
    @NonNull
    public static final OfferTemplateCache INSTANCE = new OfferTemplateCache();
    @NonNull
    private static final TemplateDao repository = AdDatabase.Companion.getInstance().getTemplateDao();
    // Templates cached by unit ID
    @NonNull
    private static final LruCache2<String, AdConfig> templateCache = new LruCache2<>(7);

    private OfferTemplateCache() {}

    /**
     * When the database has no row, a new default AdConfig is built on every call, so each call
     * for that unit queries the database again.
     */
    public @NonNull AdConfig getTemplate(@NonNull String unitId) {
        if (templateCache.containsKey(unitId)) {
            return Objects.requireNonNull(templateCache.get(unitId));
        } else {
            AdConfig template = repository.findByUnitId(unitId);

            if (template != null) {
                templateCache.put(unitId, template);
            } else {
                template = new AdConfig();
            }

            return template;
        }
    }
    public void saveTemplate(@NonNull AdConfig template) {
        TemplateDao.saveOrUpdate$default(repository, template, null, 2, null);
    }
    @Override
    public void update(@NonNull AdConfig data) {
        // Only an entry already cached is replaced, so update never adds a new unit to the cache;
        // the database write happens either way.
        if (templateCache.containsKey(data.getUnitId())) {
            templateCache.put(data.getUnitId(), data);
        }
        saveTemplate(data);
    }
}
