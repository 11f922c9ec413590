/*
 * Holds the fields that every offer type shares, maps them to database columns, and parses them
 * from JSON. fromJson reads the common keys and stamps cacheTime. It then calls the subclass hook
 * parseJson, so each offer type reads its own keys after the shared ones are set. As a
 * ClickTargetProvider it hands out an OfferBaseAdapter that reads these fields for click handling,
 * and getPreloadImageUrl lets subclasses name an image to fetch ahead of display.
 */
package offer;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

import com.alrebex.SdkManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class OfferBase implements provider.ClickTargetProvider {

    @NotNull
    @db.DbColumn(name = "unit_id")
    private String unitId = "";

    /**
     * Milliseconds since the epoch when the offer was parsed. OfferBanner and OfferNative compare
     * it against a ttl to judge expiry.
     */
    @db.DbColumn(name = "cache_time")
    private long cacheTime;

    // offer base info
    @NotNull
    @db.DbColumn(name = "request_id")
    private String requestId = "";

    @NotNull
    @db.DbColumn(name = "offer_id")
    private String offerId = "";

    @NotNull
    @db.DbColumn(name = "title")
    private String title = "";

    @NotNull
    @db.DbColumn(name = "desc")
    private String desc = "";

    @db.DbColumn(name = "rating")
    private double rating;

    @NotNull
    @db.DbColumn(name = "icon")
    private String icon = "";

    @NotNull
    @db.DbColumn(name = "cta")
    private String cta = "";

    @NotNull
    @db.DbColumn(name = "package_name")
    private String packageName = "";

    @NotNull
    @db.DbColumn(name = "image")
    private String image = "";

    @NotNull
    @db.DbColumn(name = "click_url")
    private String clickUrl = "";

    @NotNull
    @db.DbColumn(name = "impression_url")
    private String impressionUrl = "";

    @db.DbColumn(name = "open_type")
    private int openType;

    @db.DbColumn(name = "interactive_type")
    private int interactiveType;

    @NotNull
    @db.DbColumn(name = "notice_url")
    private String noticeUrl = "";

    /**
     * Unlike the other fields, templateId has no column annotation and fromJson never sets it;
     * only setTemplateId changes it.
     */
    @NotNull
    private String templateId = "";


    public final void fromJson(@NotNull JSONObject json) {
        try {
            if (false) {
                // lets the compiler accept the JSONException handler below
                throw (JSONException) null;
            }
            // The time is stamped before any key is read, so even a partly parsed offer carries a
            // fresh cacheTime.
            cacheTime = System.currentTimeMillis();
            // The opt getters never throw on a missing key. Strings fall back to an empty string,
            // optInt to 0 and optDouble to NaN, so rating is NaN when the key is absent.
            offerId = json.optString("id");
            icon = json.optString("icon");
            rating = json.optDouble("rating");
            packageName = json.optString("package_name");
            clickUrl = json.optString("click_url");
            // open_type defaults to 2, not 0, when the key is absent or not a number.
            openType = json.optInt("open_type", 2);

            JSONArray impression = json.optJSONArray("impression_url");
            if (impression != null) {
                // The array is kept as its JSON text, for example ["u1","u2"]. When the key is
                // missing the field keeps its earlier value, which starts as an empty string.
                impressionUrl = impression.toString();
            }

            JSONArray notice = json.optJSONArray("notice_url");
            if (notice != null) {
                noticeUrl = notice.toString();
            }

            interactiveType = json.optInt("interactive_type");

            JSONObject imageObj = null;
            JSONArray imageList = json.optJSONArray("image_list");
            if (imageList != null) {
                // Only the first image_list entry is used. imageObj stays null when the list is
                // absent, is empty or starts with a non-object, and it is reused below for the
                // text fields.
                imageObj = imageList.optJSONObject(0);
                if (imageObj != null) {
                    image = imageObj.optString("url");
                }
            }

            // For interactive types 1 and 2 the title, description and call-to-action come from
            // the first image entry. If there is no such entry, these fields keep their earlier
            // values.
            if (interactiveType == 1 || interactiveType == 2) {
                if (imageObj != null) {
                    title = imageObj.optString("image_title");
                    desc = imageObj.optString("image_body");
                    cta = imageObj.optString("image_cta");
                }
            } else {
                // other interactive types
                title = json.optString("title");
                // The top-level key is body, not desc.
                desc = json.optString("body");
                cta = json.optString("cta");
            }
            // Runs last so a subclass can read its own keys, or overwrite shared fields, after the
            // common fields are set.
            parseJson(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Subclass hook called at the end of fromJson with the same JSON object; an implementation may
     * do nothing.
     */
    public abstract void parseJson(@NotNull JSONObject json);

    public final void setUnitId(@NotNull String unitId) {
        this.unitId = unitId;
    }

    @NotNull
    public final String getUnitId() {
        return unitId;
    }

    @NotNull
    public final String getRequestId() {
        return requestId;
    }

    public final void setRequestId(@NotNull String requestId) {
        this.requestId = requestId;
    }

    @NotNull
    public final String getOfferId() {
        return offerId;
    }

    public final void setOfferId(@NotNull String offerId) {
        this.offerId = offerId;
    }

    @NotNull
    public final String getTitle() {
        return title;
    }

    public final void setTitle(@NotNull String title) {
        this.title = title;
    }

    @NotNull
    public final String getIcon() {
        return icon;
    }

    public final double getRating() {
        return rating;
    }

    @NotNull
    public final String getPackageName() {
        return packageName;
    }

    public final long getCacheTime() {
        return cacheTime;
    }

    public final void setIcon(@NotNull String icon) {
        this.icon = icon;
    }

    @NotNull
    public final String getImage() {
        return image;
    }

    public final void setImage(@NotNull String image) {
        this.image = image;
    }

    @NotNull
    public final String getClickUrl() {
        return clickUrl;
    }

    public final void setClickUrl(@NotNull String clickUrl) {
        this.clickUrl = clickUrl;
    }

    @NotNull
    public final String getImpressionUrl() {
        return impressionUrl;
    }

    public final void setImpressionUrl(@NotNull String impressionUrl) {
        this.impressionUrl = impressionUrl;
    }

    @NotNull
    public final String getCta() {
        return cta;
    }

    public final void setCta(@NotNull String cta) {
        this.cta = cta;
    }

    @NotNull
    public final String getNoticeUrl() {
        return noticeUrl;
    }

    public final void setNoticeUrl(@NotNull String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }

    @NotNull
    public final String getTemplateId() {
        return templateId;
    }

    public final void setTemplateId(@NotNull String templateId) {
        this.templateId = templateId;
    }

    public final void setPackageName(@NotNull String packageName) {
        this.packageName = packageName;
    }

    public final void setRating(double rating) {
        this.rating = rating;
    }

    public final void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public final int getOpenType() {
        return openType;
    }

    public final void setOpenType(int openType) {
        this.openType = openType;
    }

    protected final int getInteractiveType() {
        return interactiveType;
    }

    protected final void setInteractiveType(int interactiveType) {
        this.interactiveType = interactiveType;
    }

    /**
     * getLabel and getExtra always return an empty string for offers.
     */
    @Override
    @NotNull
    public String getLabel() {
        return "";
    }

    @NotNull
    @Override
    public String getExtra() {
        return "";
    }

    @NotNull
    @Override
    public Context getApplicationContext() {
        // Taken from the SDK manager singleton rather than stored on the offer.
        return SdkManager.getInstance().getContext();
    }

    @NotNull
    public final String getDesc() {
        return desc;
    }

    public final void setDesc(@NotNull String desc) {
        this.desc = desc;
    }

    @Override
    @NotNull
    public click.ClickTarget createClickTarget() {
        // Each call makes a new adapter that reads this offer's fields live, so later setter calls
        // show through to the click target.
        return new OfferBaseAdapter(this);
    }

    /**
     * Returns the image URL to preload for this offer, or null if there is none.
     */
    @Nullable
    public String getPreloadImageUrl() {
        // Offers have nothing to preload by default; OfferSplash and OfferFlowIcon override this.
        return null;
    }


}
