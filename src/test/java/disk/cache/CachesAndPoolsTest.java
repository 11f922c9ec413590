package disk.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import app.pool.BitmapPoolAdapter;
import app.pool.ByteArrayAdapter;

import com.alrebex.rcommonlib.glide.util.LimitedInputStream;
import com.alrebex.rcommonlib.glide.util.LruCache;
import com.alrebex.rcommonlib.glide.util.MultiClassKey;
import com.appsflyer.glide.load.Key;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Caches and pools: the disk cache its factory builds keeps written entries and drops the oldest past its size,
// the LRU memory cache evicts in use order, a marked stream stops at its mark limit, and the pools hand out arrays.
@RunWith(RobolectricTestRunner.class)
public class CachesAndPoolsTest {

    private static Key key(final String name) {
        return digest -> digest.update(name.getBytes(StandardCharsets.UTF_8));
    }

    private static DiskCache.Writer writing(final String text) {
        return file -> {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
                return true;
            } catch (IOException e) {
                return false;
            }
        };
    }

    @Test
    public void cachesKeepAndEvictTheirEntries() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DiskCache disk = new DiskLruCacheFactory(app.getCacheDir().getPath(), "images", 10).build();
        disk.put(key("a"), writing("12345"));
        assertEquals("12345", new String(Files.readAllBytes(disk.get(key("a")).toPath()), StandardCharsets.UTF_8));
        disk.put(key("b"), writing("678901"));
        // 11 bytes passed the 10-byte limit: the older entry went.
        assertNull(disk.get(key("a")));
        assertNotNull(disk.get(key("b")));
        assertTrue(new File(app.getCacheDir(), "images").isDirectory());
        assertNull(new NoOpDiskCache.NoOpDiskCacheFactory().build().get(key("b")));

        final List<String> evicted = new ArrayList<>();
        LruCache<String, String> memory = new LruCache<String, String>(2) {
            @Override
            protected void onItemEvicted(String k, String item) {
                evicted.add(k);
            }
        };
        memory.put("x", "1");
        memory.put("y", "2");
        memory.get("x");
        memory.put("z", "3");
        assertEquals("[y]", evicted.toString());
        assertTrue(memory.contains("x"));
        assertEquals(new MultiClassKey(String.class, Integer.class), new MultiClassKey(String.class, Integer.class, null));

        LimitedInputStream limited = new LimitedInputStream(new ByteArrayInputStream(new byte[]{1, 2, 3, 4}));
        limited.mark(2);
        assertEquals(2, limited.read(new byte[8], 0, 8));
        assertEquals(-1, limited.read());
        limited.reset();
        assertEquals(4, limited.read(new byte[8], 0, 8));

        assertEquals(16, new ByteArrayAdapter().newArray(16).length);
        Bitmap bitmap = new BitmapPoolAdapter().get(3, 2, Bitmap.Config.ARGB_8888);
        assertEquals(3, bitmap.getWidth());
        assertFalse(bitmap.isRecycled());
    }
}
