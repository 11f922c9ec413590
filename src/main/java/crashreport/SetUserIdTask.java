/*
 * Task that passes its stored sessionId string to the crash handler's setUserId when called,
 * returning null to fit Callable.
 */
package crashreport;

import java.util.concurrent.Callable;

class SetUserIdTask implements Callable<Void> {

    final CrashHandler crashHandler;
    final String sessionId;

    SetUserIdTask(CrashHandler crashHandler, String sessionId) {
        this.crashHandler = crashHandler;
        this.sessionId = sessionId;
    }

    @Override
    public Void call() throws Exception {
        crashHandler.setUserId(sessionId);
        return null;
    }
}
