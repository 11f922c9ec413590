// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): SimpleCache, content files plus a small index in one folder.
package com.alrebex.playercommon.exoplayer2.upstream.cache;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class SimpleCache implements Cache {
    private static final String INDEX_FILE = "cached_content_index";
    private final File cacheDir;
    private final CacheEvictor evictor;
    private final Map<String, long[]> contents = new LinkedHashMap<>();

    public SimpleCache(File cacheDir, CacheEvictor evictor) {
        this.cacheDir = cacheDir;
        this.evictor = evictor;
        cacheDir.mkdirs();
        readIndex();
    }

    private void readIndex() {
        File index = new File(cacheDir, INDEX_FILE);
        if (!index.isFile()) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(index))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int tab = line.lastIndexOf('\t');
                int tab2 = line.lastIndexOf('\t', tab - 1);
                if (tab2 < 0) {
                    continue;
                }
                String key = line.substring(0, tab2);
                long length = Long.parseLong(line.substring(tab2 + 1, tab));
                if (getFile(key).length() >= length && length > 0) {
                    contents.put(key, new long[]{length, Long.parseLong(line.substring(tab + 1))});
                    evictor.onContentChanged(this, key, length);
                }
            }
        } catch (IOException | RuntimeException e) {
            contents.clear();
        }
    }

    private void writeIndex() {
        try (Writer writer = new FileWriter(new File(cacheDir, INDEX_FILE))) {
            for (Map.Entry<String, long[]> entry : contents.entrySet()) {
                writer.write(entry.getKey() + "\t" + entry.getValue()[0] + "\t" + entry.getValue()[1] + "\n");
            }
        } catch (IOException ignored) {
            // the index is rebuilt from what is written next
        }
    }

    @Override
    public synchronized Set<String> getKeys() {
        return new HashSet<>(contents.keySet());
    }

    @Override
    public File getFile(String key) {
        try {
            StringBuilder name = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(key.getBytes("UTF-8"))) {
                name.append(String.format("%02x", b));
            }
            return new File(cacheDir, name + ".exo");
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public synchronized boolean isComplete(String key) {
        long[] content = contents.get(key);
        return content != null && content[1] == 1;
    }

    @Override
    public synchronized File startWrite(String key) {
        cacheDir.mkdirs();
        if (contents.remove(key) != null) {
            evictor.onContentRemoved(this, key);
            writeIndex();
        }
        return getFile(key);
    }

    @Override
    public synchronized void commit(String key, long length, boolean complete) {
        if (length <= 0) {
            return;
        }
        long[] old = contents.put(key, new long[]{length, complete ? 1 : 0});
        evictor.onContentChanged(this, key, length);
        if (old == null || complete) {
            writeIndex();
        }
    }

    @Override
    public synchronized void removeKey(String key) {
        if (contents.remove(key) != null) {
            getFile(key).delete();
            evictor.onContentRemoved(this, key);
            writeIndex();
        }
    }
}
