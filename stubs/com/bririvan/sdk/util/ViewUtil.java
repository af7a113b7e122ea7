// Stand-in for the DM ad SDK's ViewUtil: show/hide a view, show a short toast.
package com.bririvan.sdk.util;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public final class ViewUtil {
    private ViewUtil() {
    }

    public static void hideView(View view) {
        if (view != null) view.setVisibility(View.GONE);
    }

    public static void showView(View view) {
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
