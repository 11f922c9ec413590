package offer;

import android.text.TextUtils;

import annotations.NotNull;
import annotations.Nullable;

import kotlin.Metadata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@db.DbTable(tableName = "rx_offer_flowicon")
@Metadata(bv = {}, d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\u0002\b\u000e\b\u0007\u0018\0 \u00152\u00020\u0001:\u0001\u0015B\u0007\u00a2\u0006\u0004\b\u0013\u0010\u0014J\u0010\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H\u0016J\n\u0010\u0007\u001a\u0004\u0018\u00010\u0006H\u0016R\u001a\u0010\r\u001a\u00020\b8\u0006X\u0087D\u00a2\u0006\f\n\u0004\b\t\u0010\n\u001a\u0004\b\u000b\u0010\fR\"\u0010\u0012\u001a\u00020\b8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b\u000e\u0010\n\u001a\u0004\b\u000f\u0010\f\"\u0004\b\u0010\u0010\u0011\u00a8\u0006\u0016", d2 = {"Lcom/alrebex/cache/database/entity/OfferFlowIcon;", "Lcom/alrebex/cache/database/entity/OfferBase;", "Lorg/json/JSONObject;", "json", "", "parseJson", "", "getPreloadImageUrl", "", "r", "I", "getId", "()I", "id", "s", "getClickCounts", "setClickCounts", "(I)V", "clickCounts", "<init>", "()V", "Companion", "rad_library_core_release"}, k = 1, mv = {1, 6, 0})
public final class OfferFlowIcon extends OfferBase {
   @NotNull
   public static final OfferFlowIcon.FlowIconFactory Companion = new OfferFlowIcon.FlowIconFactory();
   @db.DbColumn(
      name = "id"
   )
   @db.DbKey(
      autoGenerate = true
   )
   private int id;
   @db.DbColumn(
      name = "click_counts"
   )
   private int clickCounts;

   public final int getClickCounts() {
      return this.clickCounts;
   }

   public final void setClickCounts(int clickCounts) {
      this.clickCounts = clickCounts;
   }

   @Override
   @Nullable
   public String getPreloadImageUrl() {
      String url;
      if (!TextUtils.isEmpty(this.getIcon())) {
         url = this.getIcon();
      } else {
         url = null;
      }

      return url;
   }

   public final int getId() {
      return this.id;
   }

   @Override
   public void parseJson(@NotNull JSONObject json) {
   }

   public static final class FlowIconFactory {
      private FlowIconFactory() {
      }

      @Nullable
      public final OfferFlowIcon parserOfferWrapFromJSON(@NotNull String pUnitId, @NotNull String json) {
         try {
            JSONArray array = new JSONArray(json);
            if (array.length() <= 0) {
               return null;
            }

            JSONObject result = array.optJSONObject(0);
            OfferFlowIcon offerFlowIcon = new OfferFlowIcon();
            offerFlowIcon.setUnitId(pUnitId);
            offerFlowIcon.fromJson(result);
            if (TextUtils.isEmpty(offerFlowIcon.getIcon())) {
               throw new JSONException("Ad info app icon is empty.");
            }

            return offerFlowIcon;
         } catch (Exception e) {
            e.printStackTrace();
            return null;
         }
      }
   }
}
