package ad.setting;

import com.alrebex.PlayerError;

import callback.ResponseCallback;

import http.Response;

import org.jetbrains.annotations.Nullable;

/**
 * Turns the SDK request reply into deliverResult or handleResponse calls for the given tag.
 */
public final class SdkRequestCallback extends ResponseCallback<String> {
   final RemoteAdUnit owner;
   final String what;

   SdkRequestCallback(RemoteAdUnit owner, String what) {
      this.owner = owner;
      this.what = what;
   }

   @Override
   public void onError(int code, @Nullable Response<String> response) {
      RemoteAdUnit unit = this.owner;
      String what = this.what;
      String body = null;
      if (response != null) {
         body = (String)response.get();
      }

      // The body may be null when no response object was given.
      unit.deliverResult(what, new PlayerError(code, body));
   }

   @Override
   public void onFailure(int code, @Nullable Response<String> response) {
      RemoteAdUnit unit = this.owner;
      String what = this.what;
      String body = null;
      if (response != null) {
         body = (String)response.get();
      }

      unit.deliverResult(what, new PlayerError(code, body));
   }

   @Override
   public void onSuccess(int code, @Nullable Response<String> response) {
      // A null response on success produces no callback at all.
      if (response != null) {
         RemoteAdUnit unit = this.owner;
         String what = this.what;
         // 204 means the server has no content for this request.
         if (response.getStatusCode() == 204) {
            unit.deliverResult(what, PlayerError.Companion.noFill());
         } else {
            RemoteAdUnit.access$handleResponse(unit, what, (String)response.get());
         }
      }

   }
}
