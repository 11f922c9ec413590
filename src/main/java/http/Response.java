package http;

// The reply of one HTTP request: its body.
public class Response<T> {
    private final T body;
    private final int statusCode;
    private final Exception exception;

    public Response(T body) {
        this(0, body, null);
    }

    public Response(int statusCode, T body, Exception exception) {
        this.statusCode = statusCode;
        this.body = body;
        this.exception = exception;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getHttpCode() {
        return statusCode;
    }

    public Exception getException() {
        return exception;
    }

    public T get() {
        return body;
    }
}
