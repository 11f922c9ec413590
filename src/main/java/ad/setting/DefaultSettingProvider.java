/*
 * Lazy initializer behind AdUnitSettings.getUnitSetting: it returns the unit's own setting from
 * UnitSettingCache, or, when there is none, the default setting for the owner's ad type.
 */
package ad.setting;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import offer.AdUnitConfig;

import app.offer.UnitSettingCache;

import org.jetbrains.annotations.NotNull;

final class DefaultSettingProvider extends Lambda<AdUnitConfig> implements Function0<AdUnitConfig> {
   final AdUnitSettings owner;

   DefaultSettingProvider(AdUnitSettings owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   @NotNull
   public final AdUnitConfig invoke() {
      UnitSettingCache cache = UnitSettingCache.INSTANCE;
      AdUnitConfig setting = cache.getSetting(AdUnitSettings.access$getUnitId$p(this.owner));
      if (setting == null) {
         // Fall back to the default setting of the unit's ad type.
         switch(this.owner.getAdType()) {
         // These type codes match the ones UnitSettingParser uses when it saves defaults; for
         // example, a unit of type 42 with no setting of its own gets the default native setting.
         case 2:
            setting = cache.getDefaultBanner();
            break;
         case 3:
            setting = cache.getDefaultSplash();
            break;
         case 4:
            setting = cache.getDefaultNativeIcon();
            break;
         case 5:
            setting = cache.getDefaultFlowIcon();
            break;
         case 42:
            setting = cache.getDefaultNative();
            break;
         case 94:
            setting = cache.getDefaultRewardedVideo();
            break;
         case 287:
            setting = cache.getDefaultIv();
            break;
         // Any other type throws IllegalArgumentException, which reaches the caller of
         // getUnitSetting; the message carries the unit id and the type.
         default:
            StringBuilder message = new StringBuilder("Undefined ad type when get unit setting.The unitId is ");
            message.append(AdUnitSettings.access$getUnitId$p(this.owner));
            message.append(" and adType is ");
            message.append(this.owner.getAdType());
            throw new IllegalArgumentException(message.toString());
         }
      }

      return setting;
   }
}
