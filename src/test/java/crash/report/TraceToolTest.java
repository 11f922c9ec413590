package crash.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

// Crash reports: after TraceTool.init an uncaught exception is posted to the analytics server as an RX_CRASH
// message with the app's fields and the custom data.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TraceToolTest {
    private HttpServer server;
    private final Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(saved);
        System.clearProperty("sdk.server");
        server.stop(0);
    }

    @Test
    public void uncaughtExceptionIsPostedAsCrashReport() throws Exception {
        final List<String> bodies = new CopyOnWriteArrayList<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/sdk_analytics", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        server.start();
        System.setProperty("sdk.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Thread.setDefaultUncaughtExceptionHandler(null);

        Application app = RuntimeEnvironment.getApplication();
        TraceTool.INSTANCE.init(app);
        TraceTool.INSTANCE.setCustomData("", "app-9");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));

        assertEquals(1, bodies.size());
        String form = bodies.get(0);
        assertTrue(form.contains("app_pname=" + app.getPackageName()));
        assertTrue(form.contains("appid=app-9"));
        String message = null;
        for (String pair : form.split("&")) {
            if (pair.startsWith("message=")) {
                message = URLDecoder.decode(pair.substring(8), "UTF-8");
            }
        }
        JSONObject item = new JSONArray(message).getJSONObject(0);
        assertEquals("RX_CRASH", item.getString("key"));
        assertTrue(new JSONObject(item.getString("value")).getString("STACK_TRACE").contains("boom"));
    }
}
