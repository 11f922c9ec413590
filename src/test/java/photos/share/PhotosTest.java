package photos.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

// Photo upload: a POST to <graph server>/me/photos with the photo, caption and token; a web photo goes
// as its url instead.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhotosTest {
    private HttpServer server;
    private final List<String> bodies = new CopyOnWriteArrayList<>();
    private final AtomicReference<GraphResponse> response = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/me/photos", exchange -> {
            bodies.add(exchange.getRequestMethod() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
            byte[] reply = "{\"id\":\"photo-1\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        System.setProperty(GraphRequest.GRAPH_BASE_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        AccessToken.setCurrentAccessToken(new AccessToken("token-9", "app-1", "user-1"));
    }

    @After
    public void tearDown() {
        System.clearProperty(GraphRequest.GRAPH_BASE_PROPERTY);
        AccessToken.setCurrentAccessToken(null);
        server.stop(0);
    }

    private void awaitResponse() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (response.get() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void fileIsPostedWithCaptionAndToken() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), "PNGDATA".getBytes(StandardCharsets.ISO_8859_1));

        Photos.uploadPhoto("At the beach", photo, null, response::set);
        awaitResponse();

        assertEquals("photo-1", response.get().getJSONObject().getString("id"));
        assertNull(response.get().getError());
        String body = bodies.get(0);
        assertTrue(body.startsWith("POST "));
        assertTrue(body.contains("name=\"picture\"; filename=") && body.contains("PNGDATA"));
        assertTrue(body.contains("name=\"caption\"\r\n\r\nAt the beach\r\n"));
        assertTrue(body.contains("name=\"access_token\"\r\n\r\ntoken-9\r\n"));
    }

    @Test
    public void webPhotoIsSentAsItsUrl() throws Exception {
        Bundle params = new Bundle();
        params.putString("place", "42");

        Photos.uploadPhoto("", Uri.parse("https://img.example/p.png"), params, response::set);
        awaitResponse();

        String body = bodies.get(0);
        assertTrue(body.contains("name=\"url\"\r\n\r\nhttps://img.example/p.png\r\n"));
        assertTrue(body.contains("name=\"place\"\r\n\r\n42\r\n"));
        assertTrue(!body.contains("name=\"caption\"") && !body.contains("name=\"picture\""));
    }
}
