package net;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

// Transport of the analytics reports: GET or POST a JSON body and hand back the reply body, or null when it fails.
// The system property "analytics.server" (scheme://host[:port]) sends every request to that server instead.
public class CryptoUtils {
    public static final String SERVER_PROPERTY = "analytics.server";

    public static String get(String url) {
        return request(url, "GET", null);
    }

    public static String post(String url, String body) {
        return request(url, "POST", body);
    }

    private static String request(String url, String method, String body) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(HttpClient.target(url, SERVER_PROPERTY)).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream os = conn.getOutputStream();
                os.write(body.getBytes(StandardCharsets.UTF_8));
                os.close();
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            return HttpClient.read(conn.getInputStream());
        } catch (Exception e) {
            return null;
        }
    }
}
