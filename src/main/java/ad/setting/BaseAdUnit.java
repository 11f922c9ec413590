package ad.setting;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.taskqueue.TaskQueue;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import state.LoadState.StatusDef;

@Metadata(bv = {}, d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\t\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0005\b&\u0018\0 \t2\u00020\u0001:\u0001\u0005B\u000f\u0012\u0006\u0010\r\u001a\u00020\u000b\u00a2\u0006\u0004\b\u000e\u0010\u000fJ\u0010\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H\u0004J\b\u0010\u0006\u001a\u00020\u0004H\u0014J\b\u0010\u0005\u001a\u00020\u0004H\u0004J\u0012\u0010\u0005\u001a\u00020\u00042\b\b\u0001\u0010\b\u001a\u00020\u0007H\u0004J\b\u0010\t\u001a\u00020\u0007H\u0005J\u0012\u0010\t\u001a\u00020\u00042\b\b\u0001\u0010\b\u001a\u00020\u0007H\u0004J\b\u0010\n\u001a\u00020\u0007H\u0005R\u0014\u0010\r\u001a\u00020\u000b8\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u0005\u0010\f\u00a8\u0006\u0010", d2 = {"Lcom/alrebex/core/a;", "", "", "timeout", "", "a", "d", "", "state", "b", "c", "", "Ljava/lang/String;", "unitId", "<init>", "(Ljava/lang/String;)V", "rad_library_core_release"}, k = 1, mv = {1, 6, 0})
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
      if (!TextUtils.isEmpty(unitId)) {
         Map cacheMap = cacheStatus;
         if (!cacheMap.containsKey(unitId)) {
            cacheMap.put(unitId, 0);
         }
      }

      if (!TextUtils.isEmpty(unitId)) {
         Map fillMap = fillStatus;
         if (!fillMap.containsKey(unitId)) {
            fillMap.put(unitId, 0);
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

   protected final void resetQueue() {
      if (!TextUtils.isEmpty(this.unitId)) {
         Map queueMap = queues;
         if (!queueMap.containsKey(this.unitId)) {
            String id = this.unitId;
            TaskQueue created = TaskQueue.create(this.unitId);
            Intrinsics.checkNotNullExpressionValue(created, "queue(unitId)");
            queueMap.put(id, created);
         }
      }

      TaskQueue queue = (TaskQueue)queues.get(this.unitId);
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
         Map queueMap = queues;
         if (!queueMap.containsKey(this.unitId)) {
            String id = this.unitId;
            TaskQueue created = TaskQueue.create(this.unitId);
            Intrinsics.checkNotNullExpressionValue(created, "queue(unitId)");
            queueMap.put(id, created);
         }
      }

      Object stored = queues.get(this.unitId);
      Intrinsics.checkNotNull(stored);
      TaskQueue queue = (TaskQueue)stored;
      queue.clear();
      BaseAdUnit self = this;
      queue.startWithoutListener().postDelayedTask(timeout, (taskQueue, bundle) -> onQueueTimeout(self, taskQueue, bundle));
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
