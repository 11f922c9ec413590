package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import tasks.TaskExecutor;

// Fetches ad images over HTTP, keeps the decoded bitmaps in memory and sets them on views.
public final class ImageLoader {
  private static final Map<String, Bitmap> cache = new ConcurrentHashMap<>();
  private static final Handler mainHandler = new Handler(Looper.getMainLooper());

  private ImageLoader() {}

  private static Bitmap fetch(String url) {
    Bitmap cached = cache.get(url);
    if (cached != null) {
      return cached;
    }
    try {
      HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
      connection.setConnectTimeout(10000);
      connection.setReadTimeout(10000);
      try (InputStream in = connection.getInputStream()) {
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        if (bitmap != null) {
          cache.put(url, bitmap);
        }
        return bitmap;
      } finally {
        connection.disconnect();
      }
    } catch (Exception e) {
      return null;
    }
  }

  // Downloads the image and reports on the main thread whether it could be decoded.
  public static void preload(String url, Context context, Function1<Boolean, Unit> callback) {
    if (TextUtils.isEmpty(url)) {
      mainHandler.post(() -> callback.invoke(false));
      return;
    }
    TaskExecutor.execute(() -> {
      boolean ok = fetch(url) != null;
      mainHandler.post(() -> callback.invoke(ok));
    });
  }

  public static void load(ImageView imageView, String url, Function1<Boolean, Unit> callback) {
    if (TextUtils.isEmpty(url)) {
      if (callback != null) {
        callback.invoke(false);
      }
      return;
    }
    TaskExecutor.execute(() -> {
      Bitmap bitmap = fetch(url);
      mainHandler.post(() -> {
        if (bitmap != null) {
          imageView.setImageBitmap(bitmap);
        }
        if (callback != null) {
          callback.invoke(bitmap != null);
        }
      });
    });
  }

  public static void load$default(ImageView imageView, String url, Function1<Boolean, Unit> callback,
                                  int mask, Object marker) {
    load(imageView, url, (mask & 2) != 0 ? null : callback);
  }
}
