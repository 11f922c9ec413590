/*
 * Sends an HTTP GET to a given URL through the shared HttpClient and discards the result. There is
 * one sender, reachable as both instance and INSTANCE, and each call uses request index 0 and a
 * fresh do-nothing callback.
 */
package net.prinorix;

import http.HttpRequest;
import net.HttpClient;
import net.HttpMethod;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RequestSender {
   @NotNull
   public static final RequestSender instance = new RequestSender();
   // The same sender under the name the banner controller uses.
   @NotNull
   public static final RequestSender INSTANCE = instance;

   private RequestSender() {
   }

   public final void sendRequest(@Nullable String urlStr) {
      HttpRequest request = new HttpRequest(urlStr, HttpMethod.GET);
      HttpClient.getInstance().send(0, request, new EmptyResponseCallback());
   }
}
