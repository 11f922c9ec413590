package app.analytics;

import callback.ResponseCallback;
import http.Response;

/**
 * Decides a rotated file's fate after upload; failure and error leave it on disk for a later scan.
 */
class DeleteCallback extends ResponseCallback<String> {

    final UnsentFileUploader task;

    DeleteCallback(UnsentFileUploader uploader) {
        task = uploader;
    }

    @Override
    public void onSucceed(int i, Response<String> response) {
        String res = response.get();
        // Deletion is scheduled only when the body is not "ok", and takes effect at JVM exit, not
        // now.
        if (!"ok".equalsIgnoreCase(res)) {
            task.file.deleteOnExit();
        }
    }

    @Override
    public void onFailed(int i, Response<String> response) {

    }

    @Override
    public void onError(int i, Response<String> response) {

    }

}
