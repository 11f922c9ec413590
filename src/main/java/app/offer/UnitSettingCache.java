/*
 * Caches AdUnitConfig settings in a map keyed by unit ID and loads each from the settings DAO on
 * first request. The getDefault methods use a fixed key per ad format and fall back on
 * getOrDefaultSetting, while getSetting caches only rows that exist. saveSetting and getSettings
 * go straight to the database and leave the map alone, so a cached entry stays as it was first
 * loaded.
 */
package app.offer;

import ads.storage.AdUnitSettingDao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cache.database.AdDatabase;

import java.util.LinkedHashMap;

import java.util.List;

import java.util.Map;

import java.util.Objects;

import offer.AdUnitConfig;

// Keeps unit settings in memory by unit ID after the first lookup in the repository
public final class UnitSettingCache {

    @NonNull
    public static final UnitSettingCache INSTANCE = new UnitSettingCache();
    @NonNull
    private static final AdUnitSettingDao repository = AdDatabase.Companion.getInstance().getSettingDao();
    /**
     * Nothing in this class removes entries, so the map grows with each distinct unit looked up.
     */
    @NonNull
    private static final Map<String, AdUnitConfig> settingsCache = new LinkedHashMap<>();

    private UnitSettingCache() {}

    public @NonNull List<AdUnitConfig> getSettings() {
        return repository.findAll();
    }
    /**
     * The entry is stored under the returned setting's own unit ID, so the containsKey check above
     * only hits when that ID equals "def_banner"; otherwise the DAO is queried on every call.
     */
    public @NonNull AdUnitConfig getDefaultBanner() {
        if (settingsCache.containsKey("def_banner")) {
            return Objects.requireNonNull(settingsCache.get("def_banner"));
        } else {
            AdUnitConfig setting = repository.getOrDefaultSetting("def_banner");
            settingsCache.put(setting.getUnitId(), setting);
            return setting;
        }
    }

    /**
     * Same lookup pattern as getDefaultBanner, keyed on "def_flowicon".
     */
    public @NonNull AdUnitConfig getDefaultFlowIcon() {
        if (settingsCache.containsKey("def_flowicon")) {
            return Objects.requireNonNull(settingsCache.get("def_flowicon"));
        } else {
            AdUnitConfig setting = repository.getOrDefaultSetting("def_flowicon");
            settingsCache.put(setting.getUnitId(), setting);
            return setting;
        }
    }

    /**
     * Same lookup pattern as getDefaultBanner, keyed on "def_iv".
     */
    public @NonNull AdUnitConfig getDefaultIv() {
        if (settingsCache.containsKey("def_iv")) {
            return Objects.requireNonNull(settingsCache.get("def_iv"));
        } else {
            AdUnitConfig setting = repository.getOrDefaultSetting("def_iv");
            settingsCache.put(setting.getUnitId(), setting);
            return setting;
        }
    }

    /**
     * Same lookup pattern as getDefaultBanner, keyed on "def_native".
     */
    public @NonNull AdUnitConfig getDefaultNative() {
        if (settingsCache.containsKey("def_native")) {
            return Objects.requireNonNull(settingsCache.get("def_native"));
        } else {
            AdUnitConfig setting = repository.getOrDefaultSetting("def_native");
            settingsCache.put(setting.getUnitId(), setting);
            return setting;
        }
    }

    /**
     * Same lookup pattern as getDefaultBanner, keyed on "def_native_icon".
     */
    public @NonNull AdUnitConfig getDefaultNativeIcon() {
        if (settingsCache.containsKey("def_native_icon")) {
            return Objects.requireNonNull(settingsCache.get("def_native_icon"));
        } else {
            AdUnitConfig setting = repository.getOrDefaultSetting("def_native_icon");
            settingsCache.put(setting.getUnitId(), setting);
            return setting;
        }
    }

    /**
     * Same lookup pattern as getDefaultBanner, keyed on "def_rv".
     */
    public @NonNull AdUnitConfig getDefaultRewardedVideo() {
        if (settingsCache.containsKey("def_rv")) {
            return Objects.requireNonNull(settingsCache.get("def_rv"));
        } else {
            AdUnitConfig setting = repository.getOrDefaultSetting("def_rv");
            settingsCache.put(setting.getUnitId(), setting);
            return setting;
        }
    }

    /**
     * Same lookup pattern as getDefaultBanner, keyed on "def_splash".
     */
    public @NonNull AdUnitConfig getDefaultSplash() {
        if (settingsCache.containsKey("def_splash")) {
            return Objects.requireNonNull(settingsCache.get("def_splash"));
        } else {
            AdUnitConfig setting = repository.getOrDefaultSetting("def_splash");
            settingsCache.put(setting.getUnitId(), setting);
            return setting;
        }
    }

    /**
     * A unit with no row returns null and that miss is not cached, so later calls query the
     * repository again; a found setting is served from the map from then on.
     */
    @Nullable
    public AdUnitConfig getSetting(@NonNull String unitId) {
        if (settingsCache.containsKey(unitId)) {
            return settingsCache.get(unitId);
        } else {
            AdUnitConfig setting = repository.findByUnitId(unitId);

            if (setting != null) {
                settingsCache.put(unitId, setting);
            }

            return setting;
        }
    }
    /**
     * Writes only to the database; the map is not updated here, so getSetting keeps returning
     * whatever object it cached earlier for this unit.
     */
    public void saveSetting(@NonNull AdUnitConfig setting) {
        AdUnitSettingDao.upsertSetting$default(repository, setting, null, 2, null);
    }
}
