package callback;

import http.Response;

// Hears how an HTTP request of net.HttpClient ended: a 2xx reply, another reply, or no reply at all.
public abstract class ResponseCallback<T> {
    public void onSucceed(int code, Response<T> response) {
    }

    public void onFailed(int code, Response<T> response) {
    }

    public void onError(int code, Response<T> response) {
    }

    // The names net.HttpClient.request reports under; each defaults to its counterpart above.
    public void onSuccess(int code, Response<T> response) {
        onSucceed(code, response);
    }

    public void onFailure(int code, Response<T> response) {
        onFailed(code, response);
    }

    public void onNetworkError(int code, Response<T> response) {
        onError(code, response);
    }
}
