/*
 * Shows toasts from any thread by posting a Message to a main-looper Handler whose callback is
 * this class; what carries the duration and obj the text.
 */
package toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import app.AppContextHolder;

public final class ToastHelper implements Handler.Callback {
    public static final Handler handler = new Handler(Looper.getMainLooper(), new ToastHelper());

    public static void showText(CharSequence msg) {
        post(msg, Toast.LENGTH_SHORT);
    }

    public static void showFormatted(String format, Object... args) {
        showText(String.format(format, args));
    }

    // what 携带 Toast 时长，obj 携带文本
    public static void post(CharSequence text, int duration) {
        Message.obtain(handler, duration, text).sendToTarget();
    }

    @Override
    public boolean handleMessage(Message msg) {
        Context ctx = AppContextHolder.getContext();
        // Runs on the main thread with the application context; msg.what must be a Toast length
        // constant such as LENGTH_SHORT.
        Toast.makeText(ctx, (CharSequence) msg.obj, msg.what).show();
        return true;
    }
}
