/*
 * Stores AdConfig rows by unit id through BaseDao. findByUnitId returns the first row for a unit
 * or null, and saveOrUpdate uses that result to choose between insert and update filtered by the
 * same unit id.
 */
package ads.storage;

import app.cache.sqlite.BaseDao;
import app.cache.sqlite.DatabaseHolder;
import java.util.List;
import offer.AdConfig;
import persistence.ColumnName;

public final class TemplateDao extends BaseDao {
    public TemplateDao(DatabaseHolder db) {
        super(db);
    }

    public final AdConfig findByUnitId(@ColumnName(columnName = "unit_id") String unitId) {
        // Passes null as the last select argument, unlike lookups elsewhere that pass 1, and keeps
        // only element 0.
        List select = select(AdConfig.class, new TemplateUnitIdArgs(unitId), null, null, null);
        if (select.isEmpty()) {
            return null;
        }
        return (AdConfig) select.get(0);
    }

    public final void saveOrUpdate(AdConfig template, @ColumnName(columnName = "unit_id") String unitId) {
        // Any non-null result leads to update, so every row matching unitId receives the
        // template's values.
        if (findByUnitId(unitId) == null) {
            insert(template);
        } else {
            update(template, new TemplateUnitIdUpdateArgs(unitId), null);
        }
    }

    // Each set bit in the mask replaces that argument with its default value.
    public static /* synthetic */ void saveOrUpdate$default(TemplateDao templateDao, AdConfig adConfig, String unitId, int mask, Object marker) {
        // Mask 2 takes unitId from adConfig itself.
        if ((mask & 2) != 0) {
            unitId = adConfig.getUnitId();
        }
        templateDao.saveOrUpdate(adConfig, unitId);
    }
}
