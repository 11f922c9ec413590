package crashreport;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Crashlytics tasks: a non-fatal is written into the open session with its time in seconds, and is dropped
// when no session is open; a log line goes to the log store.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NonFatalRunnableTest {
    @Test
    public void nonFatalIsWrittenOnlyIntoAnOpenSession() throws Exception {
        Thread thread = new Thread("worker");
        CrashHandler open = new CrashHandler("s1");
        new NonFatalRunnable(open, 5_000L, new RuntimeException("bad"), thread).run();
        new LogNonFatalTask(open, 6_000L, "line").call();
        assertEquals("[s1 5 worker java.lang.RuntimeException: bad]", open.eventWriter.events.toString());
        assertEquals("[6000 line]", open.logStore.lines.toString());

        CrashHandler closed = new CrashHandler(null);
        new NonFatalRunnable(closed, 5_000L, new RuntimeException("bad"), thread).run();
        assertEquals(0, closed.eventWriter.events.size());
    }
}
