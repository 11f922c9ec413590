/*
 * Holds string keys for named fields; KEY_CONTENT_TYPE's value is only "ct", so lookups must use
 * these exact short strings and not the constant names.
 */
package app.constants;

/**
 * 参数Key
 */
public final class ParamKeys {
    public final static String KEY_STATUS = "status";
    public final static String KEY_MSG = "msg";
    public final static String KEY_DATA = "data";
    public final static String KEY_CONTENT_TYPE = "ct";
    public final static String KEY_UL = "ul";
    public final static String KEY_ID = "id";
    public final static String KEY_URL = "url";
}
