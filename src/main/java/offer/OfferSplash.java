package offer;

import android.text.TextUtils;

import annotations.NotNull;
import annotations.Nullable;

import kotlin.Metadata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@db.DbTable(tableName = "rx_offer_splash")
@Metadata(bv = {}, d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\u0002\b\t\b\u0007\u0018\0 \u00102\u00020\u0001:\u0001\u0010B\u0007\u00a2\u0006\u0004\b\u000e\u0010\u000fJ\u0010\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H\u0016J\n\u0010\u0007\u001a\u0004\u0018\u00010\u0006H\u0016R\u001a\u0010\r\u001a\u00020\b8\u0006X\u0087D\u00a2\u0006\f\n\u0004\b\t\u0010\n\u001a\u0004\b\u000b\u0010\f\u00a8\u0006\u0011", d2 = {"Lcom/alrebex/cache/database/entity/OfferSplash;", "Lcom/alrebex/cache/database/entity/OfferBase;", "Lorg/json/JSONObject;", "json", "", "parseJson", "", "getPreloadImageUrl", "", "r", "I", "getId", "()I", "id", "<init>", "()V", "Companion", "rad_library_core_release"}, k = 1, mv = {1, 6, 0})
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
