/*
 * Routes the outcome of one server ad request back to its RemoteAdUnit under the request's what
 * tag. An error and a failure both become a PlayerError holding the callback code and the body
 * text, with a null body when no response came. A successful reply goes to handleResponse.
 */
package ad.setting;

import com.alrebex.PlayerError;

import callback.ResponseCallback;

import http.Response;

import org.jetbrains.annotations.Nullable;

public final class SdkRequestCallback extends ResponseCallback<String> {
   final RemoteAdUnit owner;
   final String what;

   SdkRequestCallback(RemoteAdUnit owner, String what) {
      this.owner = owner;
      this.what = what;
   }

   @Override
   public void onError(int code, @Nullable Response<String> response) {
      String body = null;
      if (response != null) {
         body = response.get();
      }

      this.owner.deliverResult(this.what, new PlayerError(code, body));
   }

   @Override
   public void onFailure(int code, @Nullable Response<String> response) {
      String body = null;
      if (response != null) {
         body = response.get();
      }

      this.owner.deliverResult(this.what, new PlayerError(code, body));
   }

   @Override
   public void onSuccess(int code, @Nullable Response<String> response) {
      // A null response on success delivers nothing, so the owner gets no result for that tag.
      if (response != null) {
         // 204 means the server has no content for this request.
         if (response.getStatusCode() == 204) {
            this.owner.deliverResult(this.what, PlayerError.Companion.noFill());
         } else {
            RemoteAdUnit.access$handleResponse(this.owner, this.what, response.get());
         }
      }

   }
}
