package util.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import kotlin.jdk7.AutoCloseableKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Closing after a failure keeps the failure primary and attaches the close error as suppressed.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CloseableKtTest {
    @Test
    public void closeFailureIsSuppressedIntoThePrimaryOne() throws Exception {
        Exception primary = new IllegalStateException("read");
        final Exception closeError = new java.io.IOException("close");
        AutoCloseableKt.closeFinally(() -> {
            throw closeError;
        }, primary);
        assertEquals(1, primary.getSuppressed().length);
        assertSame(closeError, primary.getSuppressed()[0]);
    }
}
