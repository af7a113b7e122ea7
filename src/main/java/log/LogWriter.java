/*
 * Logcat helpers gated by the static enabled flag: logIfEnabled formats its arguments and hands
 * them to logWithCaller, which emits two debug lines, the first naming the method, file and line
 * that called into this class.
 */
package log;

import android.util.Log;

import java.util.Arrays;

public abstract class LogWriter {
    public static boolean enabled = false;
    public static String TAG = "LogWriter";

    public static void logWithCaller(String tag, Object obj) {
        StackTraceElement caller = getCallerElement();
        Log.d(tag, caller.getMethodName() + "(" + caller.getFileName() + ":" + caller.getLineNumber() + ")");
        Log.d(tag, obj == null ? "null" + "\n　" : obj.toString() + "\n　");
    }

    public static void logIfEnabled(String pattern, Object... args) {
        if (!enabled) {
            return;
        }
        if (pattern.contains("%s") || pattern.contains("%d")) {
            logWithCaller(TAG, String.format(pattern, args));
        } else {
            // Without %s or %d the pattern itself becomes the tag; a single argument is logged as
            // is, several through Arrays.toString.
            logWithCaller(pattern, args != null && args.length == 1 ? args[0] : Arrays.toString(args));
        }
    }

    // 返回调用栈中紧跟在 LogWriter 帧之后的第一个外部帧
    public static StackTraceElement getCallerElement() {
        // Walks from the newest frame outward and returns the first frame that directly follows a
        // LogWriter frame, or null if there is none.
        boolean exceptEnd = false;
        for (StackTraceElement call : Thread.currentThread().getStackTrace()) {
            boolean inside = call.getClassName().equals(LogWriter.class.getName());
            if (exceptEnd && !inside) {
                return call;
            }
            exceptEnd = inside;
        }
        return null;
    }

}
