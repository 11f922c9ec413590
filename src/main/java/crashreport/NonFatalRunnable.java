/*
 * Records a non-fatal throwable for a thread unless the crash handler is handling an exception.
 * The event time is converted with toTimestamp and written together with the current session id.
 * Without an open session, it only logs a warning and drops the event.
 */
package crashreport;

class NonFatalRunnable implements Runnable {

    final long eventTime;
    final Throwable exception;
    final Thread thread;
    final CrashHandler crashHandler;

    NonFatalRunnable(CrashHandler crashHandler, long eventTime, Throwable exception, Thread thread) {
        this.crashHandler = crashHandler;
        this.eventTime = eventTime;
        this.exception = exception;
        this.thread = thread;
    }

    @Override
    public void run() {
        if (!crashHandler.isHandlingException()) {
            long timestamp = CrashHandler.toTimestamp(eventTime);
            final String sessionId = crashHandler.getCurrentSessionId();
            if (sessionId == null) {
                logging.Logger.getLogger().w("Tried to write a non-fatal exception while no session was open.");
                return;
            }
            crashHandler.eventWriter.writeNonFatal(exception, thread, sessionId, timestamp);
        }
    }
}
