/*
 * Requests ads for a unit from the server and turns each reply into either stored ad info or an
 * error. requestFromServer sends the ad type, unit id and ratio. SdkRequestCallback passes the
 * reply body to handleResponse along with the caller's what tag. Every outcome reaches the
 * subclass through saveAdInfo or deliverResult, carrying that same tag.
 */
package ad.setting;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.alrebex.PlayerError;

import com.alrebex.SdkInfo;

import net.HttpClient;

import request.JsonHelper;

import digest.Md5Utils;

import org.jetbrains.annotations.NotNull;

public abstract class RemoteAdUnit extends AdUnitSettings {
   @NotNull
   private final String unitId;
   private final double ratio;

   public RemoteAdUnit(@NotNull String unitId, double ratio) {
      super(unitId);
      this.unitId = unitId;
      this.ratio = ratio;
   }

   private final void handleResponse(String what, String responseJson) {
      try {
         // Malformed JSON, and any JSONException thrown by saveAdInfo, end in the catch below as a
         // parse error.
         JSONObject json = new JSONObject(responseJson);
         // A missing status reads as -9999 and a missing msg as unknown, so a body of {} yields
         // error code text -9999 with the message unknown.
         int status = json.optInt("status", -9999);
         String msg = json.optString("msg", "unknown");
         Intrinsics.checkNotNullExpressionValue(msg, "json.optString(\"msg\",\"unknown\")");
         String statusText;
         if (status != 1) {
            // Status 1006 maps to the request-rejected error; any other status except 1 becomes an
            // error carrying its own code and message.
            if (status != 1006) {
               statusText = String.valueOf(status);
               this.deliverResult(what, new PlayerError(statusText, msg));
            } else {
               this.deliverResult(what, PlayerError.Companion.requestRejected());
            }
         } else {
            JSONObject data = json.optJSONObject("data");
            Unit handled;
            if (data != null) {
               JSONArray adInfo = data.optJSONArray("ad_info");
               if (adInfo != null) {
                  String adInfoJson;
                  // A non-empty ad_info array is handed on as its JSON text; an empty one is
                  // reported as no fill.
                  if (adInfo.length() > 0) {
                     adInfoJson = adInfo.toString();
                     Intrinsics.checkNotNullExpressionValue(adInfoJson, "it.toString()");
                     this.saveAdInfo(what, adInfoJson);
                  } else {
                     this.deliverResult(what, PlayerError.Companion.noFill());
                  }

                  handled = Unit.INSTANCE;
               } else {
                  handled = null;
               }
            } else {
               handled = null;
            }

            // Reached when data or ad_info is missing from a status-1 reply, which gives an error
            // with code 1.
            if (handled == null) {
               this.deliverResult(what, new PlayerError(status, msg));
            }
         }
      } catch (JSONException e) {
         this.deliverResult(what, PlayerError.Companion.parseError());
      }

   }

   @NotNull
   protected final String buildRequestKey() {
      // Hashes the SDK id joined to the current time in milliseconds, so two calls within the same
      // millisecond get the same key.
      String id = Md5Utils.md5(SdkInfo.INSTANCE.getSdkId() + "_" + System.currentTimeMillis());
      Intrinsics.checkNotNullExpressionValue(id, "getMD5ForString(\"${RXSDK\u2026em.currentTimeMillis()}\")");
      return id;
   }

   public void refresh() {
      this.refreshTemplate();
   }

   public static final void access$handleResponse(RemoteAdUnit unit, String what, String responseJson) {
      unit.handleResponse(what, responseJson);
   }

   protected final void requestFromServer(@NotNull String what) {
      Intrinsics.checkNotNullParameter(what, "what");
      String body = JsonHelper.INSTANCE.buildSdkRequest(this.getAdType(), this.unitId, this.ratio);
      HttpClient.request("https://stsdk.adnet.example/sdk/v1", body, new SdkRequestCallback(this, what));
   }

   // Bit 0 of the mask selects the default empty tag.
   public static void requestFromServer$default(RemoteAdUnit unit, String what, int mask, Object marker) {
      if (marker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requestFromServer");
      }
      unit.requestFromServer((mask & 1) != 0 ? "" : what);
   }

   public abstract void deliverResult(@NotNull String what, @NotNull PlayerError error);

   public abstract void saveAdInfo(@NotNull String what, @NotNull String adInfo) throws JSONException;
}
