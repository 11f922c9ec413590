// Stand-in for Glide's DiskLruCacheWrapper (shaded into disk.cache): one file per key in a directory, the least
// recently used files dropped once the total size passes the limit.
package disk.cache;

import com.appsflyer.glide.load.Key;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;

public class DiskLruCacheWrapper implements DiskCache {
    private final File directory;
    private final long maxSize;
    private final KeyedLockPool writeLocker = new KeyedLockPool();

    protected DiskLruCacheWrapper(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    public static DiskCache create(File directory, long maxSize) {
        return new DiskLruCacheWrapper(directory, maxSize);
    }

    private static String safeKey(Key key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            key.updateDiskCacheKey(digest);
            StringBuilder name = new StringBuilder();
            for (byte b : digest.digest()) {
                name.append(String.format("%02x", b));
            }
            return name.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public File get(Key key) {
        File file = new File(directory, safeKey(key));
        if (!file.isFile()) {
            return null;
        }
        file.setLastModified(System.currentTimeMillis());
        return file;
    }

    @Override
    public void put(Key key, Writer writer) {
        String name = safeKey(key);
        writeLocker.lock(name);
        try {
            File file = new File(directory, name);
            if (file.isFile()) {
                return;
            }
            directory.mkdirs();
            File tmp = new File(directory, name + ".tmp");
            if (writer.write(tmp) && tmp.renameTo(file)) {
                trim(name);
            }
            tmp.delete();
        } finally {
            writeLocker.unlock(name);
        }
    }

    // Drops the least recently used files, never the one just written, until the total fits.
    private synchronized void trim(String written) {
        File[] files = directory.listFiles((dir, n) -> !n.endsWith(".tmp"));
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        for (int i = 0; i < files.length && total > maxSize; i++) {
            if (!files[i].getName().equals(written)) {
                total -= files[i].length();
                files[i].delete();
            }
        }
    }

    @Override
    public void delete(Key key) {
        new File(directory, safeKey(key)).delete();
    }

    @Override
    public synchronized void clear() {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
