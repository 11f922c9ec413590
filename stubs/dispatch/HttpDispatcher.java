// Stand-in for the in-house RXTrace library's request dispatcher: posts the request's form through net.HttpClient.
package dispatch;

import callback.ResponseCallback;
import net.HttpClient;

public final class HttpDispatcher {
    public static final HttpDispatcher INSTANCE = new HttpDispatcher();

    public void send(HttpRequest request) {
        HttpClient.send(request.url, request.params, new ResponseCallback<String>() {
        });
    }
}
