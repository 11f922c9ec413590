/*
 * Builds an AdConfig template for one unit from a settings reply. parseTemplate finds the unit's
 * object under unit, keyed by unit_ plus the unit id. buildTemplate then copies the uid and the
 * tpl fields into a new AdConfig.
 */
package ad.setting;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import offer.AdConfig;

import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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
      // A missing uid reads as 0, which gives the unit id text 0.
      template.setUnitId(String.valueOf(unitSetting != null ? Integer.valueOf(unitSetting.optInt("uid")) : null));
      if (unitSetting != null) {
         JSONObject tpl = unitSetting.optJSONObject(TPL_KEY);
         if (tpl != null) {
            // Missing tpl fields read as 0 or an empty string; a missing tpl object leaves
            // everything but the unit id unset.
            template.setTemplateId(tpl.optInt(ID_KEY, 0));
            template.setAdType(tpl.optInt(AT_KEY, 0));
            template.setOrientation(tpl.optInt(ORI_KEY, 0));
            String fcta = tpl.optString(FCTA_KEY, "");
            Intrinsics.checkNotNullExpressionValue(fcta, "temp.optString(API_FIELD_TPLFCTA, \"\")");
            template.setFctaText(fcta);
            // Only a template with a non-zero id gets the current time as its update time, the
            // value refreshTemplate compares against its one-hour limit.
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
            // Example: unit id 123 looks up json.unit.unit_123; if either object is missing, the
            // method returns null.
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
