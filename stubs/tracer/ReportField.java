// Stand-in for the in-house RXTrace library's crash report fields.
package tracer;

public enum ReportField {
    APP_NAME, APP_VERSION_NAME, APP_VERSION_CODE, BRAND, PHONE_MODEL, DIRECTION, DISPLAY, LANGUAGE, TIMEZONE,
    NETWORK, USER_AGENT, USER_ID, CUSTOM_DATA, STACK_TRACE
}
