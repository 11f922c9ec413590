/*
 * Handles the reply to a template request. Only a success whose JSON status is 1 is parsed, for
 * the owner's unit, and the resulting template is written to the cache. Errors and failures are
 * ignored and leave the cached template as it was.
 */
package ad.setting;

import org.json.JSONObject;

import callback.ResponseCallback;

import http.Response;

import org.jetbrains.annotations.Nullable;

import app.offer.OfferTemplateCache;

import offer.AdConfig;

public final class SettingCallback extends ResponseCallback<String> {
   final AdUnitSettings owner;

   SettingCallback(AdUnitSettings owner) {
      this.owner = owner;
   }

   @Override
   public void onError(int code, @Nullable Response<String> response) {
   }

   @Override
   public void onFailure(int code, @Nullable Response<String> response) {
   }

   @Override
   public void onSuccess(int code, @Nullable Response<String> response) {
      if (response != null) {
         String body = response.get();

         try {
            JSONObject json = new JSONObject(body);
            // A missing status reads as 2, so it never counts as success.
            if (json.optInt("status", 2) == 1) {
               TemplateParser parser = new TemplateParser();
               String unitId = AdUnitSettings.access$getUnitId$p(this.owner);
               JSONObject data = json.optJSONObject("data");
               AdConfig template = parser.parseTemplate(unitId, data);
               // parseTemplate returns null when the reply has no entry for this unit; then, as
               // after any exception below, the cache is left unchanged.
               if (template != null) {
                  OfferTemplateCache.INSTANCE.update(template);
               }
            }
         } catch (Exception ignored) {
         }
      }

   }
}
