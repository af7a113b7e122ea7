// Stand-in for the LTMBZL (AIBIAI) ad network SDK: what every stand-in ad shares — its request,
// price, validity and the one solid placeholder view with the word "Ad".
package com.elvazo.ltsdk.core.zl.adsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlcfg.AdCode;

public abstract class PlaceholderAd {
    protected final Context context;
    protected final AdCode code;
    private final double ecpm;
    private boolean destroyed;

    protected PlaceholderAd(Context context, AdCode code) {
        this.context = context;
        this.code = code;
        double price;
        try {
            price = Double.parseDouble(System.getProperty("ltmbzl.ecpm", "0"));
        } catch (NumberFormatException e) {
            price = 0;
        }
        this.ecpm = price;
    }

    public double getEcpm() {
        return ecpm;
    }

    public boolean isValid() {
        return !destroyed;
    }

    public void destroy() {
        destroyed = true;
    }

    protected TextView newPlaceholderView(int color) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        view.setContentDescription("ltmbzl:" + code.getCodeId());
        return view;
    }

    /** A placeholder that is shown when attached, clicked on a tap, and removed and closed on a long press. */
    protected View newPlaceholderView(int color, Runnable shown, Runnable clicked, Runnable closed) {
        View view = newPlaceholderView(color);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                shown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(v -> clicked.run());
        view.setOnLongClickListener(v -> {
            if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
            closed.run();
            return true;
        });
        return view;
    }
}
