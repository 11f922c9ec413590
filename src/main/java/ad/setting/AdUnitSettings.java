/*
 * Gives an ad unit lazy access to its unit setting and to a cached template that can be refreshed.
 * DefaultSettingProvider resolves the unit setting once, on first use. The template is read from
 * OfferTemplateCache, and refreshTemplate sends a settings request whose SettingCallback writes a
 * newly parsed template back into that cache.
 */
package ad.setting;

import kotlin.Lazy;
import kotlin.LazyKt;

import offer.AdConfig;
import offer.AdUnitConfig;

import app.offer.OfferTemplateCache;

import app.util4.Logger;

import net.HttpClient;

import request.JsonHelper;

import org.jetbrains.annotations.NotNull;

public abstract class AdUnitSettings extends BaseAdUnit {
   @NotNull
   private final String unitId;
   @NotNull
   private final Lazy<AdUnitConfig> settingLazy;

   public AdUnitSettings(@NotNull String unitId) {
      super(unitId);
      this.unitId = unitId;
      this.settingLazy = LazyKt.lazy(new DefaultSettingProvider(this));
   }

   /**
    * Static accessor through which same-package helpers read the private unit id.
    */
   public static final String access$getUnitId$p(AdUnitSettings settings) {
      return settings.unitId;
   }

   private final void requestTemplate() throws Exception {
      String body = JsonHelper.INSTANCE.buildSettingRequest(this.unitId);
      HttpClient.request("https://stsetting.adnet.example/ad/v1", body, new SettingCallback(this));
   }

   @NotNull
   protected final AdConfig getTemplate() {
      return OfferTemplateCache.INSTANCE.getTemplate(this.unitId);
   }

   @NotNull
   protected final AdUnitConfig getUnitSetting() {
      return this.settingLazy.getValue();
   }

   protected final void refreshTemplate() {
      try {
         // Request the template again once the cached one is older than an hour.
         if (System.currentTimeMillis() - this.getTemplate().getUpdateTime() > 3600000L) {
            this.requestTemplate();
         }
      } catch (Exception e) {
         StringBuilder message = new StringBuilder("An error occurred while requesting the template, error: ");
         message.append(e.getMessage());
         Logger.error$default(Logger.INSTANCE, message.toString(), (Throwable)null, 2, (Object)null);
      }

   }

   public abstract int getAdType();
}
