package offer;

import org.jetbrains.annotations.NotNull;

/**
 * Setting of one ad unit (table rx_unit_setting) as sent by the settings server: cache batch type
 * and percent, how long a cached ad lives (seconds), and the flow icon extras.
 */
@db.DbTable(tableName = "rx_unit_setting")
public final class AdUnitConfig {
    @db.DbColumn(name = "id")
    @db.DbKey(autoGenerate = true)
    private int id;

    @NotNull
    @db.DbColumn(name = "unit_id")
    private String unitId = "";

    @db.DbColumn(name = "scbt")
    private int cacheBatchType;

    @db.DbColumn(name = "scbp")
    private int cacheBatchPercent;

    @db.DbColumn(name = "act")
    private long autoCacheTime;

    @db.DbColumn(name = "range_min")
    private int rangeMin;

    @db.DbColumn(name = "range_max")
    private int rangeMax;

    @db.DbColumn(name = "fwd")
    private int flowWindowDuration;

    @db.DbColumn(name = "fwg")
    private int flowIconGroup;

    @db.DbColumn(name = "rcb")
    private int reportCacheBatch;

    public final int getSettingId() {
        return id;
    }

    @NotNull
    public final String getUnitId() {
        return unitId;
    }

    public final void setUnitId(@NotNull String unitId) {
        this.unitId = unitId;
    }

    public final int getCacheBatchType() {
        return cacheBatchType;
    }

    public final void setCacheBatchType(int cacheBatchType) {
        this.cacheBatchType = cacheBatchType;
    }

    public final int getCacheBatchPercent() {
        return cacheBatchPercent;
    }

    public final void setCacheBatchPercent(int cacheBatchPercent) {
        this.cacheBatchPercent = cacheBatchPercent;
    }

    public final void setAutoCacheTime(long autoCacheTime) {
        this.autoCacheTime = autoCacheTime;
    }

    public final long getCacheTime() {
        return autoCacheTime;
    }

    public final long getCacheTimeSeconds() {
        return autoCacheTime;
    }

    public final long getCacheSeconds() {
        return autoCacheTime;
    }

    public final long cacheDuration() {
        return autoCacheTime;
    }

    public final int getRangeMin() {
        return rangeMin;
    }

    public final void setRangeMin(int rangeMin) {
        this.rangeMin = rangeMin;
    }

    public final int getRangeMax() {
        return rangeMax;
    }

    public final void setRangeMax(int rangeMax) {
        this.rangeMax = rangeMax;
    }

    public final int getFlowWindowDuration() {
        return flowWindowDuration;
    }

    public final void setFlowWindowDuration(int flowWindowDuration) {
        this.flowWindowDuration = flowWindowDuration;
    }

    public final int getFlowIconGroup() {
        return flowIconGroup;
    }

    public final void setFlowIconGroup(int flowIconGroup) {
        this.flowIconGroup = flowIconGroup;
    }

    public final int getReportCacheBatch() {
        return reportCacheBatch;
    }

    public final void setReportCacheBatch(int reportCacheBatch) {
        this.reportCacheBatch = reportCacheBatch;
    }

    // Seconds the video end card waits after its page loads before it can be closed; the settings
    // server sends no such value, so it stays 0.
    public final int getCloseDelaySeconds() {
        return 0;
    }
}
