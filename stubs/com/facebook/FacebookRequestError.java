// Stand-in for the Facebook SDK's com.facebook.FacebookRequestError: the HTTP status and message of a failed request.
package com.facebook;

public final class FacebookRequestError {
    private final int requestStatusCode;
    private final String errorMessage;

    public FacebookRequestError(int requestStatusCode, String errorMessage) {
        this.requestStatusCode = requestStatusCode;
        this.errorMessage = errorMessage;
    }

    public int getRequestStatusCode() {
        return requestStatusCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
