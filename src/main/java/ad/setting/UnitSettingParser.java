/*
 * Turns a settings object into AdUnitConfig entries and saves each one in UnitSettingCache.
 * parseSettings first stores one entry per object under unit, then one default per ad type from
 * the seven def_ objects, using the same type codes DefaultSettingProvider switches on. Each entry
 * gets a cache batch type, a cache batch percent and an auto cache time, and flow icon entries
 * also get the applyFlowIcon fields. Fixed fallbacks apply only when a whole object is absent; a
 * present object with a missing key yields 0 from optInt.
 */
package ad.setting;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import app.util4.ObjectUtilsKt;

import app.offer.UnitSettingCache;

import offer.AdUnitConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UnitSettingParser {
   @NotNull
   public static final String ACT_KEY = "act";
   @NotNull
   public static final String DEF_BANNER = "def_banner";
   @NotNull
   public static final String DEF_FIC = "def_fic";
   @NotNull
   public static final String DEF_IC = "def_ic";
   @NotNull
   public static final String DEF_IV = "def_iv";
   @NotNull
   public static final String DEF_NATIVE = "def_native";
   @NotNull
   public static final String DEF_RV = "def_rv";
   @NotNull
   public static final String DEF_SPLASH = "def_splash";
   @NotNull
   public static final String FWD_KEY = "fwd";
   @NotNull
   public static final String FWG_KEY = "fwg";
   @NotNull
   public static final String FWSCB_KEY = "fwscb";
   @NotNull
   public static final String IFWSP_KEY = "ifwsp";
   @NotNull
   public static final String RCB_KEY = "rcb";
   @NotNull
   public static final String SCBP_KEY = "scbp";
   @NotNull
   public static final String SCBT_KEY = "scbt";
   @NotNull
   public static final String UID_KEY = "uid";
   @NotNull
   public static final String UNIT_KEY = "unit";
   @NotNull
   public static final UnitSettingParser.Companion Companion = new UnitSettingParser.Companion((DefaultConstructorMarker)null);

   /**
    * Builds and saves the default setting for one ad type; for example, a def_banner object of
    * {"scbt":1} gives type 1, percent 0 and auto cache time 0, while no def_banner object gives 3,
    * 2 and 86400.
    */
   private final void parseDefault(int adType, JSONObject json) {
      AdUnitConfig setting = new AdUnitConfig();
      String defaultUnitId;
      switch(adType) {
      // The unit ids stored for types 4 and 5 differ from the def_ic and def_fic keys they are
      // read from.
      case 2:
         defaultUnitId = "def_banner";
         break;
      case 3:
         defaultUnitId = "def_splash";
         break;
      case 4:
         defaultUnitId = "def_native_icon";
         break;
      case 5:
         defaultUnitId = "def_flowicon";
         break;
      case 42:
         defaultUnitId = "def_native";
         break;
      case 94:
         defaultUnitId = "def_rv";
         break;
      case 287:
         defaultUnitId = "def_iv";
         break;
      default:
         // Other types leave the unit id as a new AdUnitConfig sets it; parseSettings passes only
         // the seven listed types.
         defaultUnitId = null;
      }

      if (defaultUnitId != null) {
         setting.setUnitId(defaultUnitId);
      }
      int cacheBatchType;
      if (json != null) {
         cacheBatchType = json.optInt(SCBT_KEY);
      } else {
         cacheBatchType = 3;
      }

      setting.setCacheBatchType(cacheBatchType);
      int cacheBatchPercent;
      if (json != null) {
         cacheBatchPercent = json.optInt(SCBP_KEY);
      } else {
         cacheBatchPercent = 2;
      }

      setting.setCacheBatchPercent(cacheBatchPercent);
      long autoCacheTime;
      if (json != null) {
         autoCacheTime = json.optLong("act");
      } else {
         autoCacheTime = 86400L;
      }

      setting.setAutoCacheTime(autoCacheTime);
      // Runs after the common fields so that, for type 5, its values replace the auto cache time
      // and batch type set above.
      this.applyFlowIcon(adType, json, setting);
      UnitSettingCache.INSTANCE.saveSetting(setting);
   }

   // Only the flow icon type (5) carries these extra fields.
   private final void applyFlowIcon(int adType, JSONObject json, AdUnitConfig setting) {
      if (adType == 5) {
         // Fixed at 300 whatever act says, and fwscb replaces scbt as the batch type.
         setting.setAutoCacheTime(300L);
         int cacheBatchType;
         if (json != null) {
            cacheBatchType = json.optInt(FWSCB_KEY);
         } else {
            cacheBatchType = 3;
         }

         setting.setCacheBatchType(cacheBatchType);
         String range;
         if (json != null) {
            // A present object without ifwsp uses 0,20; an absent object sets no range at all.
            range = json.optString(IFWSP_KEY, "0,20");
         } else {
            range = null;
         }

         if (range != null) {
            List<String> parts = StringsKt.split(range, new String[]{","}, false, 0);
            // Only an exact two-part split updates the range: 5,30 sets 5 and 30, while 5 or 1,2,3
            // leaves it unchanged.
            ObjectUtilsKt.ifTrue(parts.size() == 2, new SizeRangeAction(setting, parts));
         }

         int flowWindowDuration;
         if (json != null) {
            flowWindowDuration = json.optInt(FWD_KEY);
         } else {
            flowWindowDuration = 0;
         }

         setting.setFlowWindowDuration(flowWindowDuration);
         // An absent object gives group -1, but a present one without fwg gives 0; rcb falls back
         // to 10 in both cases.
         int flowIconGroup;
         if (json != null) {
            flowIconGroup = json.optInt(FWG_KEY);
         } else {
            flowIconGroup = -1;
         }

         setting.setFlowIconGroup(flowIconGroup);
         int reportCacheBatch;
         if (json != null) {
            reportCacheBatch = json.optInt(RCB_KEY, 10);
         } else {
            reportCacheBatch = 10;
         }

         setting.setReportCacheBatch(reportCacheBatch);
      }

   }

   /**
    * Each entry is saved under the text of its uid field, not under its JSON key; an entry that is
    * not an object yields the text null and the fallback values.
    */
   private final void parseUnits(JSONObject units) {
      if (units != null) {
         Iterator keys = units.keys();

         while(keys.hasNext()) {
            String key = (String)keys.next();
            JSONObject unit = units.optJSONObject(key);
            AdUnitConfig setting = new AdUnitConfig();
            StringBuilder idBuilder = new StringBuilder();
            Integer uid;
            if (unit != null) {
               uid = unit.optInt(UID_KEY);
            } else {
               uid = null;
            }

            idBuilder.append(uid);
            setting.setUnitId(idBuilder.toString());
            int cacheBatchType;
            if (unit != null) {
               cacheBatchType = unit.optInt(SCBT_KEY);
            } else {
               cacheBatchType = 3;
            }

            setting.setCacheBatchType(cacheBatchType);
            int cacheBatchPercent;
            if (unit != null) {
               cacheBatchPercent = unit.optInt(SCBP_KEY);
            } else {
               cacheBatchPercent = 2;
            }

            setting.setCacheBatchPercent(cacheBatchPercent);
            long autoCacheTime;
            if (unit != null) {
               autoCacheTime = unit.optLong("act");
            } else {
               autoCacheTime = 86400L;
            }

            setting.setAutoCacheTime(autoCacheTime);
            // Any unit carrying fwg is treated as a flow icon unit and gets the type-5 fields.
            if (unit != null && unit.has(FWG_KEY)) {
               this.applyFlowIcon(5, unit, setting);
            }

            UnitSettingCache.INSTANCE.saveSetting(setting);
         }
      }

   }

   /**
    * A null settings object still saves all seven defaults, each with its fallback values.
    */
   public final void parseSettings(@Nullable JSONObject settings) {
      this.parseUnits(settings != null ? settings.optJSONObject(UNIT_KEY) : null);
      this.parseDefault(2, settings != null ? settings.optJSONObject(DEF_BANNER) : null);
      this.parseDefault(3, settings != null ? settings.optJSONObject(DEF_SPLASH) : null);
      this.parseDefault(42, settings != null ? settings.optJSONObject(DEF_NATIVE) : null);
      this.parseDefault(287, settings != null ? settings.optJSONObject(DEF_IV) : null);
      this.parseDefault(94, settings != null ? settings.optJSONObject(DEF_RV) : null);
      this.parseDefault(4, settings != null ? settings.optJSONObject(DEF_IC) : null);
      this.parseDefault(5, settings != null ? settings.optJSONObject(DEF_FIC) : null);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
