package analytics;

import text.StringDecoder;

public class UserInfo {
    public static long getStoredTimestamp() {
        return AppUtils.getLong(
                AppContext.getContext(),
                StringDecoder.decode(new byte[]{}, ""),
                -1L
        );
    }

    public static String getSessionKey() {
        return AppUtils.getString(
                AppContext.getContext(),
                StringDecoder.decode(new byte[]{}, ""),
                ""
        );
    }

    public static String getUid() {
        return AppUtils.getString(
                AppContext.getContext(),
                StringDecoder.decode(new byte[]{}, ""),
                ""
        );
    }
}
