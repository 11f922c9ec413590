package http;

import net.HttpMethod;

// One request for net.HttpClient.send: its url and method.
public class HttpRequest {
    private final String url;
    private final HttpMethod method;

    public HttpRequest(String url, HttpMethod method) {
        this.url = url;
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public HttpMethod getMethod() {
        return method;
    }
}
