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
    public void onSucceed(int code, Response<String> response) {
        String res = response.get();
        // A body of "ok" means the server has the events, so the file is deleted.
        if ("ok".equalsIgnoreCase(res)) {
            task.file.delete();
        }
    }

    @Override
    public void onFailed(int code, Response<String> response) {

    }

    @Override
    public void onError(int code, Response<String> response) {

    }

}
