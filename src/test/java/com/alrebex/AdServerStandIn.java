package com.alrebex;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

// Local stand-in of the ad server for tests: the settings endpoint (.../ad/v1), the ad endpoint
// (.../sdk/v1) and tracking GETs. Answers are computed from the request and what the test set up.
public final class AdServerStandIn {
    public final HttpServer server;
    public final String appId;
    // unit id -> ad type, the units the app has
    public final Map<String, Integer> units = new ConcurrentHashMap<>();
    // unit id -> template id of the unit (1, a full-screen image, when not set)
    public final Map<String, Integer> templates = new ConcurrentHashMap<>();
    // unit id -> offers the server has for it (one is handed out per request)
    public final Map<String, List<JSONObject>> offers = new ConcurrentHashMap<>();
    public final List<JSONObject> adRequests = new CopyOnWriteArrayList<>();
    public final List<String> pings = new CopyOnWriteArrayList<>();
    // path -> bytes served for GETs of images and videos
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    // A 1x1 PNG image.
    public static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    public AdServerStandIn(String appId) throws Exception {
        this.appId = appId;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("sdk.server", base());
    }

    // An offer object as the ad endpoint hands it out, its urls on this server.
    public JSONObject offer(String id) throws org.json.JSONException {
        return new JSONObject().put("id", id).put("title", "Title " + id).put("body", "Body " + id).put("cta", "Install")
                .put("icon", base() + "/icon.png").put("package_name", "com.example." + id)
                .put("click_url", base() + "/click/" + id)
                .put("impression_url", new JSONArray().put(base() + "/imp/" + id))
                .put("notice_url", new JSONArray().put(base() + "/notice/" + id));
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        System.clearProperty("sdk.server");
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws java.io.IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.equals("/ad/v1")) {
                JSONObject request = new JSONObject(read(exchange.getRequestBody()));
                if (!appId.equals(request.optString("app_id"))) {
                    reply(exchange, 200, new JSONObject().put("status", 1001).put("msg", "unknown app").toString());
                    return;
                }
                JSONObject unitJson = new JSONObject();
                for (Map.Entry<String, Integer> unit : units.entrySet()) {
                    String id = unit.getKey();
                    if (request.optString("unit_id").isEmpty() || request.optString("unit_id").equals(id)) {
                        unitJson.put("unit_" + id, new JSONObject().put("uid", Integer.parseInt(id)).put("scbt", 3)
                                .put("scbp", 2).put("act", 3600).put("tpl", new JSONObject().put("id", templates.getOrDefault(id, 1))
                                        .put("at", unit.getValue()).put("ori", 0).put("fcta", "")));
                    }
                }
                JSONObject def = new JSONObject().put("scbt", 3).put("scbp", 2).put("act", 3600);
                JSONObject data = new JSONObject().put("unit", unitJson);
                for (String key : new String[]{"def_banner", "def_splash", "def_native", "def_iv", "def_rv", "def_ic", "def_fic"}) {
                    data.put(key, def);
                }
                reply(exchange, 200, new JSONObject().put("status", 1).put("msg", "ok").put("data", data).toString());
            } else if (path.equals("/sdk/v1")) {
                JSONObject request = new JSONObject(read(exchange.getRequestBody()));
                adRequests.add(request);
                String unitId = request.optString("unit_id");
                Integer type = units.get(unitId);
                List<JSONObject> list = offers.get(unitId);
                if (type == null || type != request.optInt("ad_type")) {
                    reply(exchange, 200, new JSONObject().put("status", 1006).put("msg", "rejected").toString());
                } else if (list == null || list.isEmpty()) {
                    reply(exchange, 204, null);
                } else {
                    JSONObject offer = list.remove(0);
                    reply(exchange, 200, new JSONObject().put("status", 1)
                            .put("data", new JSONObject().put("ad_info", new JSONArray().put(offer))).toString());
                }
            } else if (files.containsKey(path)) {
                byte[] bytes = files.get(path);
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            } else {
                pings.add(exchange.getRequestURI().toString());
                reply(exchange, 200, "");
            }
        } catch (Exception e) {
            reply(exchange, 500, String.valueOf(e));
        }
    }

    // Runs the main looper until done holds (5 s at most), then asserts it.
    public static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        org.junit.Assert.assertTrue(done.getAsBoolean());
    }

    // As waitFor, while a video preload runs: time passes (its download is checked on a timer) and the download
    // service it starts is run, as Android would (15 s at most).
    public static void waitForDownloads(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            android.content.Intent service = org.robolectric.Shadows.shadowOf(
                    org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null) {
                org.robolectric.Robolectric.buildService(
                        com.alrebex.playercommon.business.RoulaxVideoDownloadService.class, service).create().startCommand(0, 1);
            }
        }
        org.junit.Assert.assertTrue(done.getAsBoolean());
    }

    // The game's start of the SDK: AdBridge.initSdk with the given game id, waiting (as waitForDownloads) for it to
    // report success.
    public static void initSdk(String appId) throws InterruptedException {
        List<String> results = new CopyOnWriteArrayList<>();
        com.alrebex.bridge.AdBridge.initSdk(appId, new com.alrebex.bridge.BridgeInitListener() {
            @Override
            public void onInitSuccess() {
                results.add("success");
            }

            @Override
            public void onInitFailure(String message) {
                results.add("failure " + message);
            }
        });
        waitForDownloads(() -> !results.isEmpty());
        org.junit.Assert.assertEquals("[success]", results.toString());
    }

    private static String read(InputStream is) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = is.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void reply(HttpExchange exchange, int code, String body) throws java.io.IOException {
        if (body == null) {
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream os = exchange.getResponseBody();
            os.write(bytes);
        }
        exchange.close();
    }
}
