/*
 * Callbacks told which activity was involved when the app moves between background and foreground.
 */
package app.foreground;

import android.app.Activity;

public interface ForegroundListener {
    void onBackground(Activity activity);

    void onForeground(Activity activity);
}
