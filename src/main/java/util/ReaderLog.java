/*
 * Thin wrappers over android.util.Log under the single tag "Reader". debug builds its text with
 * String.format first, even when debug output is filtered.
 */
package util;

import android.util.Log;

public class ReaderLog {
    private static final String TAG = "Reader";

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void verbose(String msg) {
        Log.v(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }
}
