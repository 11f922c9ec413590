package offer;

import android.text.TextUtils;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@db.DbTable(tableName = "rx_offer_flowicon")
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
   /**
    * Stored with the offer; nothing in this class changes it except setClickCounts.
    */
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
               // Thrown only to reach the catch below, which logs it and returns null.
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
