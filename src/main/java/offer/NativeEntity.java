package offer;

import android.text.TextUtils;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

// Cached native icon offer: an icon and the url its click opens, tied to the unit setting it was
// loaded under.
@db.DbTable(tableName = "rx_offer_native_icon")
public final class NativeEntity extends OfferBase {
   @NotNull
   public static final NativeEntity.Factory Companion = new NativeEntity.Factory();

   @db.DbColumn(name = "id")
   @db.DbKey(autoGenerate = true)
   private int id;

   @db.DbColumn(name = "setting_id")
   private int settingId;

   public final int getId() {
      return this.id;
   }

   public final int getSettingId() {
      return this.settingId;
   }

   public final boolean isValid() {
      return !TextUtils.isEmpty(getIcon()) && !TextUtils.isEmpty(getClickUrl());
   }

   public final boolean matchesSetting(int settingId) {
      return this.settingId == settingId;
   }

   @Override
   public void parseJson(@NotNull JSONObject json) {
      this.settingId = json.optInt("setting_id");
   }

   public static final class Factory {
      private Factory() {
      }

      // Reads the first offer of the server's ad_info array; an unreadable reply gives an
      // entity that is not valid.
      @NotNull
      public final NativeEntity parse(@NotNull String unitId, @NotNull String json) {
         NativeEntity entity = new NativeEntity();
         entity.setUnitId(unitId);
         try {
            JSONObject first = new JSONArray(json).optJSONObject(0);
            if (first != null) {
               entity.fromJson(first);
               entity.setUnitId(unitId);
               entity.setCacheTime(System.currentTimeMillis());
            }
         } catch (Exception ignored) {
         }
         return entity;
      }
   }
}
