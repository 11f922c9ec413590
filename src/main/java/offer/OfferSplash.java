package offer;

import android.text.TextUtils;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@db.DbTable(tableName = "rx_offer_splash")
public final class OfferSplash extends OfferBase {
   @NotNull
   public static final OfferSplash.SplashFactory Companion = new OfferSplash.SplashFactory();
   @db.DbColumn(
      name = "id"
   )
   @db.DbKey(
      autoGenerate = true
   )
   private int id;

   @Override
   @Nullable
   public String getPreloadImageUrl() {
      String url;
      if (!TextUtils.isEmpty(this.getImage())) {
         url = this.getImage();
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

   public static final class SplashFactory {
      private SplashFactory() {
      }

      @Nullable
      public final OfferSplash parserOfferWrapFromJSON(@NotNull String pUnitId, @NotNull String json) {
         try {
            JSONArray array = new JSONArray(json);
            // Yields null here for an empty array. Malformed text, a first element that cannot be
            // parsed, or a missing image end in the catch below, which also returns null.
            if (array.length() <= 0) {
               return null;
            }

            JSONObject result = array.optJSONObject(0);
            OfferSplash offerSplash = new OfferSplash();
            offerSplash.setUnitId(pUnitId);
            offerSplash.fromJson(result);
            if (TextUtils.isEmpty(offerSplash.getImage())) {
               throw new JSONException("Ad info image list is empty.");
            }

            return offerSplash;
         } catch (Exception e) {
            e.printStackTrace();
            return null;
         }
      }
   }
}
