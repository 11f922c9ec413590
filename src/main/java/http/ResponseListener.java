package http;

// Hears each step of a request sent with net.HttpClient.send.
public interface ResponseListener<T> {
    void onStart(int index);

    void onSuccess(int index, Response<T> response);

    void onFailure(int index, Response<T> response);

    void onFinish(int index);
}
