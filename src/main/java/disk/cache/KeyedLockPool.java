/*
 * Gives each string key its own lock, so work on different keys runs in parallel while work on the
 * same key is serialised. A per-key `LockEntry` counts how many threads hold or wait for it. The
 * map lookup and count changes happen under this object's monitor, but the actual wait happens
 * outside it. When the count drops to zero, the entry leaves the map and goes back to a small pool
 * for reuse.
 */
package disk.cache;

import com.appsflyer.glide.util.Preconditions;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import text.StringDecoder;

final class KeyedLockPool {
    private final Map<String, LockEntry> locks = new HashMap<>();
    private final EntryPool entryPool = new EntryPool();

    void lock(String key) {
        LockEntry lockEntry;
        synchronized (this) {
            lockEntry = this.locks.get(key);
            if (lockEntry == null) {
                lockEntry = this.entryPool.obtain();
                this.locks.put(key, lockEntry);
            }
            // The count is raised before blocking, so a concurrent `unlock` that drops another
            // thread's hold does not remove an entry this thread is about to wait on.
            lockEntry.holdCount++;
        }
        // Blocking happens outside the monitor so that threads locking other keys are not held up.
        lockEntry.lock.lock();
    }

    /**
     * The caller must be the thread that locked this key, because `ReentrantLock` only lets its
     * owner unlock it.
     */
    void unlock(String key) {
        LockEntry lockEntry;
        synchronized (this) {
            lockEntry = this.locks.get(key);
            Preconditions.checkNotNull(lockEntry);
            if (lockEntry.holdCount < 1) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, "") + key + StringDecoder.decode(new byte[]{}, "") + lockEntry.holdCount);
            }
            lockEntry.holdCount--;
            // Example: two threads lock "a", giving a count of 2. The first unlock leaves 1 and
            // keeps the entry. The second unlock leaves 0, which removes the entry and recycles
            // it.
            if (lockEntry.holdCount == 0) {
                LockEntry removed = this.locks.remove(key);
                if (removed.equals(lockEntry)) {
                    this.entryPool.recycle(removed);
                } else {
                    throw new IllegalStateException(StringDecoder.decode(new byte[]{}, "") + lockEntry + StringDecoder.decode(new byte[]{}, "") + removed
                            + StringDecoder.decode(new byte[]{}, "") + key);
                }
            }
        }
        lockEntry.lock.unlock();
    }

    private static class EntryPool {
        /**
         * The pool keeps at most 10 idle entries. Any more are dropped and left to garbage
         * collection.
         */
        private static final int MAX_POOL_SIZE = 10;
        private final Queue<LockEntry> pool;

        EntryPool() {
            this.pool = new ArrayDeque<>();
        }

        LockEntry obtain() {
            LockEntry result;
            // The pool has its own monitor because `recycle` and `obtain` can run without the
            // outer lock.
            synchronized (this.pool) {
                result = this.pool.poll();
            }
            if (result == null) {
                result = new LockEntry();
            }
            return result;
        }

        void recycle(LockEntry entry) {
            synchronized (this.pool) {
                if (this.pool.size() < MAX_POOL_SIZE) {
                    this.pool.offer(entry);
                }
            }
        }
    }

    private static class LockEntry {
        int holdCount;
        final Lock lock = new ReentrantLock();

        LockEntry() {
        }
    }
}
