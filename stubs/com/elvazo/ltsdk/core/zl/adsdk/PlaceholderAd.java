// Stand-in for the LTMBZL (AIBIAI) ad network SDK: what every stand-in ad shares — its request,
// price, validity and the one solid placeholder view with the word "Ad".
package com.elvazo.ltsdk.core.zl.adsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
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
}
