// Stand-in for Okio's Timeout (shaded into streams), with no deadline set.
package streams;

import java.io.InterruptedIOException;

public class Timeout {
    // Waits on the monitor, which the caller holds, until it is notified.
    public final void waitUntilNotified(Object monitor) throws InterruptedIOException {
        try {
            monitor.wait();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("interrupted");
        }
    }
}
