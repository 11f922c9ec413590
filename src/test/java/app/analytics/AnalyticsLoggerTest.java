package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alrebex.AdServerStandIn;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

// Ad event log: an event the server does not answer "ok" goes to the offline log file, which is rotated,
// uploaded as one array and deleted once the server answers "ok". The first init uploads the unsent files an
// earlier run left, and a scan of a missing log directory finds nothing.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AnalyticsLoggerTest {
    private HttpServer server;

    @After
    public void tearDown() {
        System.clearProperty("sdk.server");
        if (server != null) server.stop(0);
    }

    @Test
    public void refusedEventIsStoredThenUploadedFromItsFileAndTheFileDeleted() throws Exception {
        final List<String> bodies = new CopyOnWriteArrayList<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/sdk_analytics", exchange -> {
            String body = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
            bodies.add(body);
            // the single event carries its unit_id as a request parameter; the file upload does not
            byte[] reply = (body.contains("unit_id=") ? "busy" : "OK").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        System.setProperty("sdk.server", "http://127.0.0.1:" + server.getAddress().getPort());

        Application app = RuntimeEnvironment.getApplication();
        File logDir = new File(app.getFilesDir(), "log");
        logDir.mkdirs();
        Files.write(new File(logDir, "curr_log_file_unsend_1").toPath(),
                "{\"key\":\"earlier_run\"}\n".getBytes(StandardCharsets.UTF_8));
        AnalyticsLogger.init(app, "app-1");
        AdServerStandIn.waitFor(() -> unsentFiles(logDir) == 0 && !withKey(bodies, "earlier_run").isEmpty());
        assertFalse(withKey(bodies, "earlier_run").isEmpty());
        assertEquals(0, unsentFiles(logDir));

        Map<String, Object> value = new HashMap<>();
        value.put("price", 3);
        AnalyticsLogger.logUnitEvent("ad_show", "unit-7", null, "offer-2", null, value);

        AdServerStandIn.waitFor(() -> unsentFiles(logDir) == 0 && withKey(bodies, "ad_show").size() >= 2);
        List<String> adShow = withKey(bodies, "ad_show");
        assertEquals(2, adShow.size());
        assertTrue(adShow.get(0).contains("unit_id=unit-7"));
        JSONArray uploaded = new JSONArray(adShow.get(1).substring("message=".length()));
        assertEquals(1, uploaded.length());
        assertEquals("ad_show", uploaded.getJSONObject(0).getString("key"));
        String event = uploaded.getJSONObject(0).getString("value");
        assertTrue(event.contains("\"offer_id\":\"offer-2\"") && event.contains("\"new_user\":1"));
        assertEquals(0, unsentFiles(logDir));
    }

    @Test
    public void scanOfAMissingLogDirectoryFindsNothing() {
        AnalyticsLogger.logDir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "no-log").getPath();
        new UnsentFileScanner().run();
    }

    private static List<String> withKey(List<String> bodies, String key) {
        return bodies.stream().filter(body -> body.contains(key)).collect(Collectors.toList());
    }

    private static int unsentFiles(File dir) {
        String[] names = dir.list((d, name) -> name.contains("_unsend_"));
        return names == null ? 0 : names.length;
    }
}
