package com.dravorio.merge.firing;

import com.alrebex.AdServerStandIn;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * The stand-in servers the start command runs on 127.0.0.1: the ad server (AdServerStandIn, set as "sdk.server";
 * -Dad.app names the game id it knows, -Dad.units=unit:adType,... its units, each with five offers of an image and a video) and the
 * analytics server ("analytics.server"), which prints each request it gets and answers "ok".
 */
final class LocalServers {
    private static AdServerStandIn ad;
    private static HttpServer analytics;

    private LocalServers() {}

    static void start() throws Exception {
        ad = new AdServerStandIn(System.getProperty("ad.app", "demo-app"));
        for (String unit : System.getProperty("ad.units", "").split(",")) {
            if (unit.contains(":")) {
                String id = unit.split(":")[0];
                ad.units.put(id, Integer.parseInt(unit.split(":")[1]));
                for (int i = 0; i < 5; i++) {
                    ad.offers.computeIfAbsent(id, k -> new java.util.concurrent.CopyOnWriteArrayList<>())
                            .add(ad.offer(id + "_" + i).put("video_url", ad.base() + "/ad.mp4").put("image_list",
                                    new JSONArray().put(new JSONObject().put("url", ad.base() + "/img.png"))));
                }
            }
        }
        ad.files.put("/icon.png", AdServerStandIn.PNG);
        ad.files.put("/img.png", AdServerStandIn.PNG);
        ad.files.put("/ad.mp4", new byte[32 * 1024]);
        analytics = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        analytics.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                System.out.println("analytics server got " + exchange.getRequestMethod() + " "
                        + exchange.getRequestURI() + " " + body);
            }
            byte[] ok = "ok".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, ok.length);
            exchange.getResponseBody().write(ok);
            exchange.close();
        });
        analytics.start();
        System.setProperty("analytics.server", "http://127.0.0.1:" + analytics.getAddress().getPort());
        System.out.println("ad server " + ad.base() + ", analytics server " + System.getProperty("analytics.server"));
    }

    static void stop() {
        System.out.println("ad server got " + ad.adRequests.size() + " ad requests and pings " + ad.pings);
        ad.stop();
        analytics.stop(0);
        System.clearProperty("analytics.server");
    }
}
