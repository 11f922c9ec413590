package net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.os.Handler;
import android.os.Looper;

import callback.ResponseCallback;
import http.Response;

// The SDK's HTTP client: posts form parameters to a URL on the calling thread and reports the reply to a callback.
// The system property "sdk.server" (scheme://host[:port]) sends every request to that server instead of the URL's own.
public class HttpClient {
    public static final String SERVER_PROPERTY = "sdk.server";

    public static void send(String url, Map<String, Object> params, ResponseCallback<String> callback) {
        HttpURLConnection conn;
        int code;
        String body;
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            }
            conn = (HttpURLConnection) new URL(target(url, SERVER_PROPERTY)).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream os = conn.getOutputStream();
            os.write(form.toString().getBytes(StandardCharsets.UTF_8));
            os.close();
            code = conn.getResponseCode();
            InputStream is = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            body = is == null ? null : read(is);
        } catch (Exception e) {
            callback.onError(-1, new Response<String>(null));
            return;
        }
        if (code >= 200 && code < 300) {
            callback.onSucceed(code, new Response<String>(body));
        } else {
            callback.onFailed(code, new Response<String>(body));
        }
    }

    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final HttpClient instance = new HttpClient();

    public static HttpClient getInstance() {
        return instance;
    }

    // Posts a JSON body off the main thread; the callback hears the reply (onSuccess for 2xx, onFailure
    // for other codes, onNetworkError without a reply) on the main thread.
    public static void request(final String url, final String body, final ResponseCallback<String> callback) {
        executor.execute(() -> {
            Response<String> response = call(url, "POST", body);
            new Handler(Looper.getMainLooper()).post(() -> {
                int code = response.getStatusCode();
                if (response.getException() != null) {
                    callback.onNetworkError(code, response);
                } else if (code >= 200 && code < 300) {
                    callback.onSuccess(code, response);
                } else {
                    callback.onFailure(code, response);
                }
            });
        });
    }

    // Sends a request off the main thread and tells the listener how it went, on that thread.
    public void send(final int index, final http.HttpRequest request, final http.ResponseListener<String> listener) {
        executor.execute(() -> {
            listener.onStart(index);
            Response<String> response = call(request.getUrl(), request.getMethod().name(), null);
            if (response.getException() == null && response.getStatusCode() >= 200 && response.getStatusCode() < 300) {
                listener.onSuccess(index, response);
            } else {
                listener.onFailure(index, response);
            }
            listener.onFinish(index);
        });
    }

    private static Response<String> call(String url, String method, String body) {
        int code = -1;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(target(url, SERVER_PROPERTY)).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json");
                OutputStream os = conn.getOutputStream();
                os.write(body.getBytes(StandardCharsets.UTF_8));
                os.close();
            }
            code = conn.getResponseCode();
            InputStream is = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            return new Response<String>(code, is == null ? null : read(is), null);
        } catch (Exception e) {
            return new Response<String>(code, null, e);
        }
    }

    static String read(InputStream is) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = is.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        is.close();
        return out.toString("UTF-8");
    }

    static String target(String url, String property) throws Exception {
        String server = System.getProperty(property);
        if (server == null) {
            return url;
        }
        URI uri = new URI(url);
        return server + (uri.getRawPath() == null ? "" : uri.getRawPath())
                + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
    }
}
