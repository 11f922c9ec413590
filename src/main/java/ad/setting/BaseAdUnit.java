/*
 * Keeps per-unit load state in static maps keyed by unit id, so every instance built for the same
 * id shares one cache status, one fill status and one task queue. The constructor seeds both
 * statuses with 0 the first time an id is seen, and the getters report 2 for an empty id.
 * startTimeout arms a delayed task that calls onTimeout, which by default sets the cache status to
 * 2; resetQueue clears and quits the unit's queue.
 */
package ad.setting;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.taskqueue.TaskQueue;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import state.LoadState.StatusDef;

public abstract class BaseAdUnit {
   @NotNull
   private final String unitId;
   // Per-unit state, shared by every instance with the same unit id.
   @NotNull
   private static final Map<String, TaskQueue> queues = new ConcurrentHashMap<>();
   @NotNull
   private static final Map<String, Integer> cacheStatus = new ConcurrentHashMap<>();
   @NotNull
   private static final Map<String, Integer> fillStatus = new ConcurrentHashMap<>();
   @NotNull
   public static final BaseAdUnit.Companion Companion = new BaseAdUnit.Companion((DefaultConstructorMarker)null);

   public BaseAdUnit(@NotNull String unitId) {
      Intrinsics.checkNotNullParameter(unitId, "unitId");
      this.unitId = unitId;
      // An empty id gets no entries, which is why the getters special-case it; an existing entry
      // is left alone, so a new instance does not reset the shared status.
      if (!TextUtils.isEmpty(unitId)) {
         if (!cacheStatus.containsKey(unitId)) {
            cacheStatus.put(unitId, 0);
         }
      }

      if (!TextUtils.isEmpty(unitId)) {
         if (!fillStatus.containsKey(unitId)) {
            fillStatus.put(unitId, 0);
         }
      }

   }

   private static final void onQueueTimeout(BaseAdUnit owner, TaskQueue taskQueue, Bundle bundle) {
      owner.onTimeout();
   }

   @StatusDef
   protected final int getCacheStatus() {
      int status;
      if (TextUtils.isEmpty(this.unitId)) {
         status = 2;
      } else {
         Object value = cacheStatus.get(this.unitId);
         // A non-empty id always has an entry here, put there by the constructor.
         Intrinsics.checkNotNull(value);
         status = ((Number)value).intValue();
      }

      return status;
   }

   @StatusDef
   protected final int getFillStatus() {
      int status;
      if (TextUtils.isEmpty(this.unitId)) {
         status = 2;
      } else {
         Object value = fillStatus.get(this.unitId);
         Intrinsics.checkNotNull(value);
         status = ((Number)value).intValue();
      }

      return status;
   }

   protected void onTimeout() {
      this.setCacheStatus(2);
   }

   /**
    * Creates the queue first if the unit has none, so the clear and quit below always have a queue
    * to act on for a non-empty id.
    */
   protected final void resetQueue() {
      if (!TextUtils.isEmpty(this.unitId)) {
         if (!queues.containsKey(this.unitId)) {
            TaskQueue created = TaskQueue.create(this.unitId);
            Intrinsics.checkNotNullExpressionValue(created, "queue(unitId)");
            queues.put(this.unitId, created);
         }
      }

      TaskQueue queue = queues.get(this.unitId);
      if (queue != null) {
         queue.clear();
         queue.quit();
      }

   }

   protected final void setCacheStatus(@StatusDef int state) {
      cacheStatus.put(this.unitId, state);
   }

   protected final void setFillStatus(@StatusDef int state) {
      fillStatus.put(this.unitId, state);
   }

   protected final void startTimeout(long timeout) {
      if (!TextUtils.isEmpty(this.unitId)) {
         if (!queues.containsKey(this.unitId)) {
            TaskQueue created = TaskQueue.create(this.unitId);
            Intrinsics.checkNotNullExpressionValue(created, "queue(unitId)");
            queues.put(this.unitId, created);
         }
      }

      // Requires a non-empty unit id: for an empty one no queue is created and this check fails.
      Object stored = queues.get(this.unitId);
      Intrinsics.checkNotNull(stored);
      TaskQueue queue = (TaskQueue)stored;
      // Clearing first drops any timeout still pending, so only the latest call's task fires;
      // calls with 5000 and then 3000 leave just the 3000 one.
      queue.clear();
      queue.startWithoutListener().postDelayedTask(timeout, (taskQueue, bundle) -> onQueueTimeout(this, taskQueue, bundle));
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
