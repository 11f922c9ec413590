/*
 * Loads bitmaps into ImageViews through three levels: an in-memory LRU cache, then a file in the
 * app's external pictures directory named by a hex digest of the URL, then a download queued on a
 * single background thread. display does the first two lookups on the calling thread and hands any
 * miss to an ImageLoadTask. downloadBitmap and cacheBitmap are package-private, so that task's
 * package can reach them. The singleton is created lazily without locking.
 */
package com.appsflyer.ad.newbyear.icon;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import ads.AppEnvironment;
import text.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
    private static String TAG = StringDecoder.e(new byte[]{}, "");

    private static ImageLoader instance = null;

    private final LruCache<String, Bitmap> memoryCache;
    private final File directory;
    private final ExecutorService executor;

    private ImageLoader() {
        // The cache budget is one eighth of the maximum heap, measured in KB. For example, a 256
        // MB heap gives 262144 KB, so the budget is 32768 KB. sizeOf also reports KB, so the units
        // match.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int cacheSize = maxMemory / 8;

        memoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount() / 1024;
            }
        };

        // getExternalFilesDir can return null when storage is unavailable, and File(null, name)
        // then resolves to just the name.
        directory = AppEnvironment.getContext()
                .getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // With a single thread, downloads run one at a time in the order they were submitted.
        executor = Executors.newFixedThreadPool(1);
    }

    private Bitmap getFromMemory(String key) {
        return memoryCache.get(key);
    }

     /**
      * Uses 5-second connect and read timeouts. Returns null on a non-200 response, an
      * IOException, or a stream that cannot be decoded. The return runs before finally, so
      * decoding finishes before disconnect.
      */
     final Bitmap downloadBitmap(String urlString) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(urlString);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod(StringDecoder.e(new byte[]{}, ""));
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.connect();
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream is = conn.getInputStream();
                return BitmapFactory.decodeStream(is);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    /**
     * Returns null when the file is missing, when the digest fails, or when reading or decoding
     * throws.
     */
    private Bitmap loadFromDisk(String key) {
        try {
            File file = new File(directory, encode(key));
            if (file.exists()) {
                try (FileInputStream in = new FileInputStream(file)) {
                    return BitmapFactory.decodeStream(in);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * There is no locking, so two threads calling this first at the same moment could each build
     * an instance.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * Overwrites any existing file for the same key. PNG is lossless, so the quality value of 100
     * has no effect.
     */
    private void saveToDisk(String key, Bitmap bitmap) {
        try {
            String hashedKey = encode(key);
            File file = new File(directory, hashedKey);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the digest bytes into lowercase hex, two characters per byte, so the same URL always
     * maps to the same file name.
     */
    private String encode(String key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance(StringDecoder.e(new byte[]{}, ""));
        byte[] hash = digest.digest(key.getBytes(StringDecoder.e(new byte[]{}, "")));
        StringBuilder hexString = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Masking turns a signed byte such as -1 into 255, so toHexString gives "ff" instead
            // of "ffffffff".
            int value = b & 0xFF;
            // Values below 16 get a fixed prefix, because toHexString(10) on its own is only "a".
            if (value < 16) hexString.append(StringDecoder.e(new byte[]{}, ""));
            hexString.append(Integer.toHexString(value));
        }
        return hexString.toString();
    }

    private void putInMemory(String key, Bitmap bitmap) {
        memoryCache.put(key, bitmap);
    }

    /**
     * Fills both cache levels, and the disk write runs on the calling thread.
     */
    final void cacheBitmap(String key, Bitmap bitmap) {
        putInMemory(key, bitmap);
        saveToDisk(key, bitmap);
    }

    public void shutdown() {
        if (!executor.isShutdown()) {
            // shutdownNow interrupts the running task and drops queued ones. The instance stays,
            // so a later display miss makes submit throw RejectedExecutionException.
            executor.shutdownNow();
        }
    }

    /**
     * A memory hit is set and returned at once. A disk hit is set and copied into memory. A miss
     * leaves the view unchanged until the queued load completes.
     */
    public void display(ImageView imageView, String url) {
        Bitmap bitmap = getFromMemory(url);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            Log.i(TAG, StringDecoder.e(new byte[]{}, ""));
            return;
        }

        bitmap = loadFromDisk(url);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            putInMemory(url, bitmap);
            Log.i(TAG, StringDecoder.e(new byte[]{}, ""));
            return;
        }

        enqueueLoad(imageView, url);
        Log.i(TAG, StringDecoder.e(new byte[]{}, ""));
    }

    private void enqueueLoad(ImageView imageView, String url) {
        executor.submit(new ImageLoadTask(this, imageView, url));
    }

}
