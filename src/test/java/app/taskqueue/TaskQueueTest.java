package app.taskqueue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

// Task queue: tasks posted before start run in order on the worker once it starts, main-thread tasks run on
// the main looper, and a failing task reaches the error listener on the main thread. A task removed after the start
// does not run.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TaskQueueTest {
    @Test
    public void tasksRunInOrderAndFailuresReachTheListener() throws Exception {
        final List<String> ran = new CopyOnWriteArrayList<>();
        final CountDownLatch workerDone = new CountDownLatch(1);
        TaskQueue queue = TaskQueue.create("test");
        queue.postTask((q, extras) -> ran.add("first"));
        queue.postTask((q, extras) -> {
            ran.add("second");
            throw new IllegalStateException("timeout");
        });
        queue.postToMainThread((q, extras) -> ran.add("main"));
        queue.postTask((q, extras) -> workerDone.countDown());

        queue.start((e, results) -> ran.add("error " + e.getMessage()));
        assertTrue(workerDone.await(5, TimeUnit.SECONDS));
        ShadowLooper.idleMainLooper();
        queue.quit();

        assertEquals("[first, second, error timeout, main]", ran.toString());
    }

    @Test
    public void taskRemovedAfterStartDoesNotRun() throws Exception {
        final List<String> ran = new CopyOnWriteArrayList<>();
        final CountDownLatch workerDone = new CountDownLatch(1);
        TaskQueue queue = TaskQueue.create("test").startWithoutListener();
        Task removed = (q, extras) -> ran.add("removed");
        queue.postDelayedTask(100, removed);
        queue.postDelayedTask(200, (q, extras) -> workerDone.countDown());
        queue.removeTask(removed);

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(workerDone.await(5, TimeUnit.SECONDS));
        queue.quit();

        assertEquals("[]", ran.toString());
    }
}
