package ad.setting;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import offer.AdConfig;

import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {}, d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0005\u0018\0 \u00052\u00020\u0001:\u0001\u0005B\u0007\u00a2\u0006\u0004\b\t\u0010\nJ\u0012\u0010\u0005\u001a\u00020\u00042\b\u0010\u0003\u001a\u0004\u0018\u00010\u0002H\u0002J\u001a\u0010\u0005\u001a\u0004\u0018\u00010\u00042\u0006\u0010\u0007\u001a\u00020\u00062\b\u0010\b\u001a\u0004\u0018\u00010\u0002\u00a8\u0006\u000b", d2 = {"Lcom/alrebex/core/f;", "", "Lorg/json/JSONObject;", "unitSetting", "Lcom/alrebex/cache/database/entity/Template;", "a", "", "unitId", "jsonObject", "<init>", "()V", "rad_library_core_release"}, k = 1, mv = {1, 6, 0})
public final class TemplateParser {
   @NotNull
   public static final String AT_KEY = "at";
   @NotNull
   public static final String FCTA_KEY = "fcta";
   @NotNull
   public static final String ID_KEY = "id";
   @NotNull
   public static final String ORI_KEY = "ori";
   @NotNull
   public static final String TPL_KEY = "tpl";
   @NotNull
   public static final TemplateParser.Companion Companion = new TemplateParser.Companion((DefaultConstructorMarker)null);

   private final AdConfig buildTemplate(JSONObject unitSetting) {
      AdConfig template = new AdConfig();
      template.setUnitId(String.valueOf(unitSetting != null ? Integer.valueOf(unitSetting.optInt("uid")) : null));
      if (unitSetting != null) {
         JSONObject tpl = unitSetting.optJSONObject("tpl");
         if (tpl != null) {
            template.setTemplateId(tpl.optInt("id", 0));
            template.setAdType(tpl.optInt("at", 0));
            template.setOrientation(tpl.optInt("ori", 0));
            String fcta = tpl.optString("fcta", "");
            Intrinsics.checkNotNullExpressionValue(fcta, "temp.optString(API_FIELD_TPLFCTA, \"\")");
            template.setFctaText(fcta);
            if (template.getTemplateId() != 0) {
               template.setUpdateTime(System.currentTimeMillis());
            }
         }
      }

      return template;
   }

   @Nullable
   public final AdConfig parseTemplate(@NotNull String unitId, @Nullable JSONObject json) {
      Intrinsics.checkNotNullParameter(unitId, "unitId");
      if (json != null) {
         JSONObject units = json.optJSONObject("unit");
         if (units != null) {
            units = units.optJSONObject("unit_" + unitId);
            if (units != null) {
               return this.buildTemplate(units);
            }
         }
      }

      return null;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
