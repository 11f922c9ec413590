/*
 * Reads and writes AdUnitConfig rows through the BaseDao select, insert and update helpers, keyed
 * by a unit id string. findByUnitId returns the stored row or null, and upsertSetting uses that
 * result to choose between insert and an update filtered on the same id. findOrCreateSetting never
 * writes; when nothing is stored it falls back to a fresh object that holds only the unit id.
 */
package ads.storage;

import app.cache.annotation.ColumnName;
import app.cache.sqlite.BaseDao;
import app.cache.sqlite.DatabaseHolder;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import offer.AdUnitConfig;

public final class AdUnitSettingDao extends BaseDao {
    public AdUnitSettingDao(@NonNull DatabaseHolder db) {
        super(db);
        Intrinsics.checkNotNullParameter(db, "db");
    }

    private final AdUnitConfig findOrCreateSetting(@ColumnName(columnName = "unit_id") String unitId) {
        AdUnitConfig first;
        List select = select(AdUnitConfig.class, new SettingLookupArgs(unitId), null, null, null);
        // An empty result yields an unsaved AdUnitConfig with only the unit id set. It reaches the
        // table only if it is later passed to upsertSetting.
        if (select.isEmpty()) {
            AdUnitConfig adUnitConfig = new AdUnitConfig();
            adUnitConfig.setUnitId(unitId);
            first = adUnitConfig;
        } else {
            first = (AdUnitConfig) select.get(0);
        }
        return first;
    }

    public final @NonNull AdUnitConfig getOrDefaultSetting(@NonNull String defaultAdType) {
        Intrinsics.checkNotNullParameter(defaultAdType, "defaultAdType");
        // The argument is forwarded as the unit id for the lookup.
        return findOrCreateSetting(defaultAdType);
    }

    public final @Nullable AdUnitConfig findByUnitId(@ColumnName(columnName = "unit_id") @NonNull String unitId) {
        Intrinsics.checkNotNullParameter(unitId, "unitId");
        // The limit of 1 means at most one matching row comes back, and no ordering is given.
        List select = select(AdUnitConfig.class, new SettingQueryArgs(unitId), null, null, Integer.valueOf(1));
        return !select.isEmpty() ? (AdUnitConfig) select.get(0) : null;
    }

    public final void upsertSetting(@NonNull AdUnitConfig setting, @ColumnName(columnName = "unit_id") @NonNull String unitId) {
        Intrinsics.checkNotNullParameter(setting, "setting");
        Intrinsics.checkNotNullParameter(unitId, "unitId");
        // If a row with this id exists, the call goes to update filtered on unitId; otherwise the
        // setting is inserted as given.
        if (findByUnitId(unitId) == null) {
            insert(setting);
        } else {
            update(setting, new SettingUpdateArgs(unitId), null);
        }
    }

    public final @NonNull List<AdUnitConfig> findAll() {
        return select(AdUnitConfig.class, null, null, null, null);
    }

    // Bit 2 of mask takes the setting's own unit id in place of the given one.
    public static void upsertSetting$default(AdUnitSettingDao adUnitSettingDao, AdUnitConfig adUnitConfig, String unitId, int mask, Object marker) {
        adUnitSettingDao.upsertSetting(adUnitConfig, (mask & 2) != 0 ? adUnitConfig.getUnitId() : unitId);
    }
}
