// Stand-in for the Facebook SDK's com.facebook.GraphRequest: builds a Graph call (photo uploads included) and
// sends it to the Graph server named by the system property "facebook.graph.base" (e.g. http://127.0.0.1:8080),
// as <base>/<graph path>; a POST goes as multipart/form-data. The callback runs on the main thread. With no
// server set, the callback gets an error. Photos by content:// Uri are not supported here.
package com.facebook;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.internal.Utility;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public static final String GRAPH_BASE_PROPERTY = "facebook.graph.base";
    private static final String PICTURE_PARAM = "picture";
    private static final String CAPTION_PARAM = "caption";
    private static final String BOUNDARY = "3i2ndDfv2rTHiSisAbouNdArYfORhtTPEefj3q2f";
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    private final AccessToken accessToken;
    private final String graphPath;
    private final Bundle parameters;
    private final HttpMethod httpMethod;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod,
            Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters != null ? parameters : new Bundle();
        this.httpMethod = httpMethod != null ? httpMethod : HttpMethod.GET;
        this.callback = callback;
    }

    public static GraphRequest newUploadPhotoRequest(AccessToken accessToken, String graphPath, Bitmap image,
            String caption, Bundle params, Callback callback) {
        Bundle parameters = photoParameters(caption, params);
        parameters.putParcelable(PICTURE_PARAM, image);
        return new GraphRequest(accessToken, graphPath, parameters, HttpMethod.POST, callback);
    }

    public static GraphRequest newUploadPhotoRequest(AccessToken accessToken, String graphPath, File file,
            String caption, Bundle params, Callback callback) throws FileNotFoundException {
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getPath());
        }
        Bundle parameters = photoParameters(caption, params);
        parameters.putSerializable(PICTURE_PARAM, file);
        return new GraphRequest(accessToken, graphPath, parameters, HttpMethod.POST, callback);
    }

    public static GraphRequest newUploadPhotoRequest(AccessToken accessToken, String graphPath, Uri photoUri,
            String caption, Bundle params, Callback callback) throws FileNotFoundException {
        if (Utility.isFileUri(photoUri)) {
            return newUploadPhotoRequest(accessToken, graphPath, new File(photoUri.getPath()), caption, params,
                    callback);
        }
        throw new FacebookException("The photo Uri must be a file:// Uri here: " + photoUri);
    }

    private static Bundle photoParameters(String caption, Bundle params) {
        Bundle parameters = new Bundle();
        if (params != null) {
            parameters.putAll(params);
        }
        if (caption != null && !caption.isEmpty()) {
            parameters.putString(CAPTION_PARAM, caption);
        }
        return parameters;
    }

    public String getGraphPath() {
        return graphPath;
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void executeAsync() {
        EXECUTOR.execute(() -> {
            GraphResponse response = executeAndWait();
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(response));
            }
        });
    }

    public GraphResponse executeAndWait() {
        String base = System.getProperty(GRAPH_BASE_PROPERTY);
        if (base == null) {
            return new GraphResponse(this, null, new FacebookRequestError(0, "no Graph server set"));
        }
        HttpURLConnection connection = null;
        try {
            Bundle all = new Bundle(parameters);
            if (accessToken != null) {
                all.putString("access_token", accessToken.getToken());
            }
            String url = base + "/" + graphPath;
            if (httpMethod != HttpMethod.POST) {
                url += "?" + query(all);
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(httpMethod.name());
            if (httpMethod == HttpMethod.POST) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
                try (DataOutputStream out = new DataOutputStream(connection.getOutputStream())) {
                    writeMultipart(out, all);
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = in == null ? "" : readAll(in);
            if (code >= 400) {
                return new GraphResponse(this, null, new FacebookRequestError(code, body));
            }
            return new GraphResponse(this, new JSONObject(body), null);
        } catch (IOException | JSONException e) {
            return new GraphResponse(this, null, new FacebookRequestError(0, e.toString()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String query(Bundle params) throws IOException {
        StringBuilder query = new StringBuilder();
        for (String key : params.keySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(URLEncoder.encode(key, "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8"));
        }
        return query.toString();
    }

    private static void writeMultipart(DataOutputStream out, Bundle params) throws IOException {
        for (String key : params.keySet()) {
            Object value = params.get(key);
            out.writeBytes("--" + BOUNDARY + "\r\n");
            if (value instanceof Bitmap) {
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ((Bitmap) value).compress(Bitmap.CompressFormat.PNG, 100, png);
                writeFilePart(out, key, "image/png", png.toByteArray());
            } else if (value instanceof File) {
                writeFilePart(out, key, "content/unknown", Files.readAllBytes(((File) value).toPath()));
            } else {
                out.writeBytes("Content-Disposition: form-data; name=\"" + key + "\"\r\n\r\n");
                out.write(String.valueOf(value).getBytes(StandardCharsets.UTF_8));
                out.writeBytes("\r\n");
            }
        }
        out.writeBytes("--" + BOUNDARY + "--\r\n");
    }

    private static void writeFilePart(DataOutputStream out, String key, String type, byte[] data)
            throws IOException {
        out.writeBytes("Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + key + "\"\r\n");
        out.writeBytes("Content-Type: " + type + "\r\n\r\n");
        out.write(data);
        out.writeBytes("\r\n");
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
