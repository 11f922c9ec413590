package com.alrebex.playercommon.business;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.alrebex.playercommon.exoplayer2.upstream.DataSource;
import com.alrebex.playercommon.exoplayer2.upstream.DataSpec;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

// Video preload: the preloader starts the download service, whose download manager pulls the video into the
// player cache and answers the loader's callback; a cached video answers at once, a failed download with its error;
// the player then reads the video from the cache.
@RunWith(RobolectricTestRunner.class)
public class VideoPreloaderTest {
    private HttpServer server;
    private ServiceController<RoulaxVideoDownloadService> service;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    private List<Object[]> preload(Application app, String url) throws InterruptedException {
        List<Object[]> results = new CopyOnWriteArrayList<>();
        VideoPreloader.preload$default(SourceFactoryHolder.INSTANCE.getPreloader(app), app, url, 0, (ok, message) -> {
            results.add(new Object[]{ok, message});
            return Unit.INSTANCE;
        }, 4, null);
        for (int i = 0; i < 600 && results.isEmpty(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Intent started = shadowOf(app).getNextStartedService();
            if (started != null) {
                assertEquals(RoulaxVideoDownloadService.class.getName(), started.getComponent().getClassName());
                if (service == null) {
                    service = Robolectric.buildService(RoulaxVideoDownloadService.class, started).create();
                }
                service.withIntent(started).startCommand(0, i);
            }
            Thread.sleep(5);
        }
        return results;
    }

    @Test
    public void videoIsDownloadedIntoTheCacheThenAnsweredFromIt() throws Exception {
        final byte[] video = new byte[300 * 1024];
        for (int i = 0; i < video.length; i++) {
            video[i] = (byte) i;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ad.mp4", exchange -> {
            exchange.sendResponseHeaders(200, video.length);
            exchange.getResponseBody().write(video);
            exchange.close();
        });
        server.createContext("/gone.mp4", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        Application app = RuntimeEnvironment.getApplication();

        List<Object[]> first = preload(app, base + "/ad.mp4");
        assertEquals(1, first.size());
        assertArrayEquals(new Object[]{true, ""}, first.get(0));
        assertTrue(SourceFactoryHolder.INSTANCE.isCached(app, base + "/ad.mp4"));

        // Already cached: answered at once, no download started.
        List<Object[]> again = preload(app, base + "/ad.mp4");
        assertArrayEquals(new Object[]{true, ""}, again.get(0));

        List<Object[]> failed = preload(app, base + "/gone.mp4");
        assertEquals(1, failed.size());
        assertArrayEquals(new Object[]{false, "Response code: 404"}, failed.get(0));
        assertFalse(SourceFactoryHolder.INSTANCE.isCached(app, base + "/gone.mp4"));
        // Once the manager is idle the service stops itself.
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertNull(shadowOf(app).getNextStartedService());

        // With the server gone, the player's source still reads the whole video, from the cache.
        server.stop(0);
        server = null;
        DataSource source = SourceFactoryHolder.INSTANCE.getSourceFactory(app).createDataSource();
        assertEquals(video.length, source.open(new DataSpec(Uri.parse(base + "/ad.mp4"))));
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = source.read(buffer, 0, buffer.length)) != -1; ) {
            read.write(buffer, 0, n);
        }
        source.close();
        assertArrayEquals(video, read.toByteArray());
    }
}
