// Stand-in for the in-house RXTrace library's HTTP request: a URL, a method and form parameters.
package dispatch;

import java.util.HashMap;
import java.util.Map;

import network.HttpMethod;

public final class HttpRequest {
    final String url;
    Map<String, Object> params = new HashMap<>();

    public HttpRequest(String url, HttpMethod method) {
        this.url = url;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }
}
