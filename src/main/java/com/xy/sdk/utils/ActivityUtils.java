/*
 * Finds the live Activity behind a View or Context and sets up an edge-to-edge window with the
 * system bars hidden. WindowUiController saves its view's padding, hides the system bars and lets
 * content draw into the display cutout. On every inset pass it then re-pads the view and sizes an
 * optional black spacer from the status bar inset, until destroy undoes this. getActFromView
 * unwraps contexts through getActFromContext and accepts only activities that pass usable,
 * preferring an AdActivity.
 */
package com.xy.sdk.utils;

import compat.CutoutModeHelper;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.xy.sdk.AdActivity;
import com.xy.sdk.Logging;

public class ActivityUtils {

    /**
     * The saved padding is the base for each inset pass, so repeated passes never stack, and it is
     * what destroy restores.
     */
    public final static class WindowUiController {
        public final View view;
        public final int paddingLeft;
        public final int paddingTop;
        public final int paddingRight;
        public final int paddingBottom;
        public final View statusBarSpacer;
        public final WindowInsetsControllerCompat insetsController;

        public boolean destroyed;

        /**
         * With fullScreen false, top padding grows by the status bar height and a black spacer of
         * that height covers the decor's top. With fullScreen true only the saved padding is
         * reapplied and statusBarSpacer stays null.
         */
        public WindowUiController(Activity activity, View view, boolean fullScreen) {
            Window window = activity.getWindow();
            insetsController = new WindowInsetsControllerCompat(window, view);

            this.view = view;

            paddingLeft = view.getPaddingLeft();
            paddingTop = view.getPaddingTop();
            paddingRight = view.getPaddingRight();
            paddingBottom = view.getPaddingBottom();

            WindowCompat.setDecorFitsSystemWindows(window, false);

            if (Build.VERSION.SDK_INT >= 28) {
                WindowManager.LayoutParams params = window.getAttributes();
                CutoutModeHelper.apply(params, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
                window.setAttributes(params);
            }

            if (!fullScreen) {
                statusBarSpacer = new View(activity);
                statusBarSpacer.setBackgroundColor(0xFF000000);

                ViewGroup decor = (ViewGroup) window.getDecorView();
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0, Gravity.TOP);

                decor.addView(statusBarSpacer, params);
            } else {
                statusBarSpacer = null;
            }

            if (!destroyed) {
                insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                insetsController.hide(WindowInsetsCompat.Type.systemBars());
            }

            ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
                // Ignoring visibility keeps the status bar's full height even while the bars are
                // hidden; for example, a 24 px bar over top padding 8 gives padding 32.
                Insets insets = windowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.statusBars());

                int newPaddingTop = fullScreen ? paddingTop : (paddingTop + insets.top);

                v.setPadding(paddingLeft, newPaddingTop, paddingRight, paddingBottom);

                if (statusBarSpacer != null && statusBarSpacer.getLayoutParams().height != insets.top) {
                    ViewGroup.LayoutParams params = statusBarSpacer.getLayoutParams();
                    params.height = insets.top;
                    statusBarSpacer.setLayoutParams(params);
                }

                return windowInsets;
            });

            // Requests an inset pass at once, so padding and spacer are set without waiting for a
            // system change.
            ViewCompat.requestApplyInsets(view);
        }

        /**
         * Repeat calls return early; the listener is removed and the padding restored, while the
         * spacer stays in the decor view.
         */
        public void destroy() {
            if (destroyed) {
                return;
            }

            destroyed = true;

            ViewCompat.setOnApplyWindowInsetsListener(view, null);
            view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }

        public void onWindowFocusChanged(boolean hasFocus) {
            if (hasFocus && !destroyed) {
                insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                insetsController.hide(WindowInsetsCompat.Type.systemBars());
            }
        }
    }

    /**
     * Recurses through ContextWrapper base contexts and yields null for null or when the chain
     * ends without an Activity.
     */
    public static Activity getActFromContext(Context c) {
        if (c instanceof Activity) {
            return (Activity) c;
        } else if (c instanceof ContextWrapper) {
            return getActFromContext(((ContextWrapper) c).getBaseContext());
        } else {
            return null;
        }
    }

    /**
     * An AdActivity on the view's own context returns at once. Otherwise ViewGroup ancestors are
     * walked upward: a usable AdActivity ends the walk and wins, and any other usable activity
     * overwrites the fallback, so the highest such ancestor's activity is kept. The walk stops at
     * the first parent that is not a ViewGroup, and the result is null if nothing usable was
     * found.
     */
    public static Activity getActFromView(View view) {
        if (view == null) {
            return null;
        }

        Activity fromContext = getActFromContext(view.getContext());
        Activity fallback = null;
        if (usable(fromContext)) {
            if (fromContext instanceof AdActivity) {
                Logging.dDebug(() -> "getActivityFromView: " + view + " -> " + fromContext);

                return fromContext;
            }
            fallback = fromContext;
        }

        ViewParent p = view.getParent();
        while (p instanceof ViewGroup) {
            Activity act = getActFromContext(((ViewGroup)p).getContext());

            if (usable(act)) {
                if (act instanceof AdActivity) {
                    fallback = act;

                    break;
                } else {
                    fallback = act;
                }
            }

            p = p.getParent();
        }

        Activity result = fallback;

        Logging.iDebug(() -> "getActivityFromView: " + view + " -> " + result);

        return result;
    }

    public static boolean usable(Activity act) {
        return act != null && !act.isFinishing() && !act.isDestroyed();
    }
}
