/*
 * Holds static values for the reporter: decoded path and value constants set when the class loads,
 * and a process-wide current user id that starts empty and can be compared with defaultUserId.
 */
package analytics;

import android.text.TextUtils;

import text.StringDecoder;

/**
 * Configurations used by reporter
 */
public class ReportConfig {
	public static final int DEFAULT_MODE = 1;

	public static final String REPORT_EVENTS_PATH = StringDecoder.decode(
			new byte[] {}, "");
	public static final String MSG_ID_PATH = StringDecoder.decode(new byte[] {}, "");
	public static final String USER_MSGID_PATH = StringDecoder.decode(
			new byte[] {}, "");
	public static final String USER_REPORT_PATH = StringDecoder.decode(
			new byte[] {}, "");

	public static String defaultUserId = StringDecoder.decode(new byte[] {},
	        "");
	public static final String EMPTY_VALUE = StringDecoder.decode(new byte[] {}, "");
	private static String currentUserId = "";
	
	public static boolean isDefaultUser() {
		// TextUtils.equals tolerates null, so a null current id never throws here.
		return TextUtils.equals(currentUserId, defaultUserId);
	}

	public static String getCurrentUserId() {
		return currentUserId;
	}

	public static void setCurrentUserId(String userId) {
		currentUserId = userId;
	}
}
