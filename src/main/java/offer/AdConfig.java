package offer;

import org.jetbrains.annotations.NotNull;

/**
 * Template of one ad unit (table rx_unit_template): template id, ad type, orientation and the
 * forced call-to-action text, stamped with the time it was fetched.
 */
@db.DbTable(tableName = "rx_unit_template")
public class AdConfig {
    @NotNull
    @db.DbColumn(name = "unit_id")
    private String unitId = "";

    @db.DbColumn(name = "templateId")
    private int templateId;

    @db.DbColumn(name = "adType")
    private int adType;

    @db.DbColumn(name = "orientation")
    private int orientation;

    @NotNull
    @db.DbColumn(name = "fctaText")
    private String fctaText = "";

    @db.DbColumn(name = "updateTime")
    private long updateTime;

    @NotNull
    public final String getUnitId() {
        return unitId;
    }

    public final void setUnitId(@NotNull String unitId) {
        this.unitId = unitId;
    }

    public final int getTemplateId() {
        return templateId;
    }

    public final void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public final int getAdType() {
        return adType;
    }

    public final void setAdType(int adType) {
        this.adType = adType;
    }

    public final int getOrientation() {
        return orientation;
    }

    public final void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    @NotNull
    public final String getFctaText() {
        return fctaText;
    }

    public final void setFctaText(@NotNull String fctaText) {
        this.fctaText = fctaText;
    }

    public final long getUpdateTime() {
        return updateTime;
    }

    public final void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
