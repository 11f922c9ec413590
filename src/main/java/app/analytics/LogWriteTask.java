/*
 * Appends one wrapped event as a JSON line to the current log file under the write lock, then lets
 * AnalyticsLogger decide whether to rotate.
 */
package app.analytics;

import java.io.FileWriter;

import org.json.JSONObject;

import com.alrebex.SdkConfig.DebugFlags;

class LogWriteTask implements Runnable {

    final JSONObject event;

    LogWriteTask(JSONObject event) {
        this.event = event;
    }

    @Override
    public void run() {
        AnalyticsLogger.writeLock.lock();
        try (FileWriter fileWriter = new FileWriter(AnalyticsLogger.logFile, true)) {
            fileWriter.append(event.toString());
            fileWriter.append("\n");
            fileWriter.flush();
            // The count rises only after the flush succeeds, so a failed write does not count
            // toward the 20-line rotation.
            AnalyticsLogger.unsentCount.incrementAndGet();
        } catch (Exception e) {
            if (DebugFlags.debug) e.printStackTrace();
        } catch (OutOfMemoryError | StackOverflowError e) {
            System.gc();
        } catch (Error e) {
            if (DebugFlags.debug) e.printStackTrace();
        } finally {
            AnalyticsLogger.writeLock.unlock();
        }
        // Runs outside the lock and even after a failed write, so rotation by elapsed time can
        // still happen.
        AnalyticsLogger.trySendUnsent();
    }

}
