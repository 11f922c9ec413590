package app.util5;

import android.util.Log;
import codec.StringDecoder;

/**
 * 应用日志工具类
 * <p>
 * 统一管理应用内的日志输出，提供不同级别的日志方法。
 * 通过DEBUG标志控制是否输出日志。
 * </p>
 */
public class AppLog {
    private static boolean DEBUG;
    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    /**
     * 输出调试级别日志
     * <p>
     * 使用指定的TAG作为日志标签，消息内容作为日志正文。
     * 仅在DEBUG模式下输出。
     * </p>
     *
     * @param TAG     日志标签，用于标识日志来源
     * @param message 要输出的日志消息
     */
    public static void logDebug(String TAG, String message) {
        if (DEBUG) {
            Log.d(TAG, message);
        }
    }

    /**
     * 输出错误级别日志（使用默认空TAG）
     * <p>
     * 用于输出错误信息，仅在DEBUG模式下输出。
     * </p>
     *
     * @param message 要输出的错误消息
     */
    public static void logError(String message) {
        if (DEBUG) {
            Log.e("", message);
        }
    }

    /**
     * 输出详细级别日志（使用默认TAG）
     * <p>
     * 使用类中的默认TAG输出详细级别的日志信息。
     * 仅在DEBUG模式下输出。
     * </p>
     *
     * @param message 要输出的详细消息
     */
    public static void logVerbose(String message) {
        if (DEBUG) {
            Log.v(TAG, message);
        }
    }

    /**
     * 输出调试级别日志（使用默认空TAG）
     * <p>
     * 使用空TAG输出调试级别的日志信息。
     * 仅在DEBUG模式下输出。
     * </p>
     *
     * @param message 要输出的日志消息
     */
    public static void logDebug(String message) {
        if (DEBUG) {
            Log.d("", message);
        }
    }

    /**
     * 输出错误级别日志
     * <p>
     * 使用指定的TAG输出错误级别的日志信息。
     * 仅在DEBUG模式下输出。
     * </p>
     *
     * @param TAG     日志标签，用于标识日志来源
     * @param message 要输出的错误消息
     */
    public static void logError(String TAG, String message) {
        if (DEBUG) {
            Log.e(TAG, message);
        }
    }

    /**
     * 输出详细级别日志
     * <p>
     * 使用指定的TAG输出详细级别的日志信息。
     * 仅在DEBUG模式下输出。
     * </p>
     *
     * @param TAG     日志标签，用于标识日志来源
     * @param message 要输出的详细消息
     */
    public static void logVerbose(String TAG, String message) {
        if (DEBUG) {
            Log.v(TAG, message);
        }
    }
}
