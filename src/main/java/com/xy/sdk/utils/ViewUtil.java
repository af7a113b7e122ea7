/*
 * Detaches a view from its ViewGroup parent, running an optional callback just before removal, and
 * returns true only when removal completed without an exception.
 */
package com.xy.sdk.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.xy.sdk.Logging;

public class ViewUtil {

    public static boolean removeFromParent(View view, Runnable animEndHandled) {
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                // If the parent is not attached to a window, false is returned and the callback
                // does not run.
                if (group.isAttachedToWindow()) {
                    try {
                        // runs before the view is detached
                        if (animEndHandled != null) {
                            animEndHandled.run();
                        }
                        group.removeView(view);
                        return true;
                    } catch (Exception e) {
                        Logging.e("adtalos_sdk", "removeParent error", e);
                        return false;
                    }
                }
            }
        }
        return false;
    }
}
