// Stand-in for AppLovin MAX's com.applovin.mediation.adapter.MaxAdapterError.
package com.applovin.mediation.adapter;

public class MaxAdapterError {
    public static final MaxAdapterError BAD_REQUEST = new MaxAdapterError(-5203, "Bad Request");
    public static final MaxAdapterError INVALID_CONFIGURATION = new MaxAdapterError(-5205, "Invalid Configuration");
    public static final MaxAdapterError AD_DISPLAY_FAILED = new MaxAdapterError(-4205, "Ad Display Failed");

    private final int code;
    private final String message;

    public MaxAdapterError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
