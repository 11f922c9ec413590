/*
 * Task that appends a timestamped message to the crash handler's log store, writing nothing while
 * the handler is handling an exception, and returning null to fit Callable.
 */
package crashreport;

import java.util.concurrent.Callable;

class LogNonFatalTask implements Callable<Void> {

    final long eventTime;
    final String message;

    final CrashHandler crashHandler;

    LogNonFatalTask(CrashHandler crashHandler, long eventTime, String message) {
        this.crashHandler = crashHandler;
        this.eventTime = eventTime;
        this.message = message;
    }

    @Override
    public Void call() throws Exception {
        if (!crashHandler.isHandlingException()) {
            crashHandler.logStore.writeToLog(eventTime, message);
        }
        return null;
    }
}
