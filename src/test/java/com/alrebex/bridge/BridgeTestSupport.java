package com.alrebex.bridge;

import com.alrebex.AdServerStandIn;
import com.alrebex.SdkManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import javax.imageio.ImageIO;

// Shared set-up of the bridge tests: the ad server stand-in also serves ad images under /img/,
// and the SDK is initialised through AdBridge.initSdk against it.
final class BridgeTestSupport {
  private BridgeTestSupport() {}

  static AdServerStandIn startServer() throws Exception {
    AdServerStandIn server = new AdServerStandIn("app-1");
    BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    ImageIO.write(image, "png", png);
    byte[] bytes = png.toByteArray();
    server.server.createContext("/img/", exchange -> {
      exchange.sendResponseHeaders(200, bytes.length);
      try (OutputStream os = exchange.getResponseBody()) {
        os.write(bytes);
      }
    });
    return server;
  }

  static void initSdk() throws Exception {
    SdkManager.getInstance().init(RuntimeEnvironment.getApplication());
    AdServerStandIn.initSdk("app-1");
  }

  static JSONObject offer(AdServerStandIn server, String id) throws Exception {
    String base = server.base();
    return new JSONObject().put("id", id).put("title", "Title " + id).put("body", "Body")
            .put("cta", "Play").put("icon", base + "/img/icon_" + id + ".png")
            .put("click_url", base + "/click/" + id).put("open_type", 2)
            .put("package_name", "com.example." + id)
            .put("impression_url", new JSONArray().put(base + "/imp/" + id))
            .put("notice_url", new JSONArray().put(base + "/notice/" + id))
            .put("image_list", new JSONArray().put(new JSONObject().put("url", base + "/img/" + id + ".png")));
  }

}
