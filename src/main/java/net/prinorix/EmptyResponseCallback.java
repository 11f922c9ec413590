/*
 * Response listener whose start, success, failure and finish callbacks do nothing, so a request
 * sent with it has its outcome ignored; RequestSender creates one for each request.
 */
package net.prinorix;

import http.Response;
import http.ResponseListener;
import org.jetbrains.annotations.Nullable;

public final class EmptyResponseCallback implements ResponseListener<String> {
   EmptyResponseCallback() {
   }

   @Override
   public void onStart(int index) {
   }

   @Override
   public void onSuccess(int index, @Nullable Response<String> response) {
   }

   @Override
   public void onFailure(int index, @Nullable Response<String> response) {
   }

   @Override
   public void onFinish(int index) {
   }
}
