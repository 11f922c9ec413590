/*
 * Uncaught-exception handler that chains to a previously installed handler and lets App decide
 * which failures to drop.
 */
package com.dravorio.merge.firing;

class GmsExceptionHandler implements Thread.UncaughtExceptionHandler {
    final App app;
    final Thread.UncaughtExceptionHandler defaultHandler;

    GmsExceptionHandler(App app, Thread.UncaughtExceptionHandler defaultHandler) {
        this.app = app;
        this.defaultHandler = defaultHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // GMS exceptions are swallowed; everything else goes to the previous handler
        if (!app.isGMSException(thread, throwable)) {
            // defaultHandler must be non-null, otherwise a non-GMS throwable would raise a
            // NullPointerException at this call.
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
