/*
 * Puts an event that did not reach the server into the local log. A failure, an error, or a reply
 * body other than "ok" (any case) all call saveEvent, so the event is later uploaded with a
 * rotated file.
 */
package app.analytics;

import callback.ResponseCallback;
import http.Response;

class RetryCallback extends ResponseCallback<String> {

    final EventSendTask task;

    RetryCallback(EventSendTask eventSendTask) {
        task = eventSendTask;
    }

    @Override
    public void onFailed(int code, Response<String> response) {
        AnalyticsLogger.saveEvent(task.key, task.value);
    }

    @Override
    public void onError(int code, Response<String> response) {
        AnalyticsLogger.saveEvent(task.key, task.value);
    }

    @Override
    public void onSucceed(int code, Response<String> response) {
        String res = response.get();
        if (!"ok".equalsIgnoreCase(res)) {
            AnalyticsLogger.saveEvent(task.key, task.value);
        }
    }

}
