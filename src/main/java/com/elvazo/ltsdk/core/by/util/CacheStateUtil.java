package com.elvazo.ltsdk.core.by.util;

import android.view.View;

import com.elvazo.ltsdk.core.by.core.model.AdMaterialInfo;

import java.util.Random;

public class CacheStateUtil {
    private static final Random RANDOM = new Random();

    /** A number from 0 to bound - 1. */
    public static int randomInt(int bound) {
        return RANDOM.nextInt(bound);
    }

    /** The download details sit over the ad: taps on them must not reach the ad below. */
    public static void setupView(View view) {
        if (view != null) {
            view.setClickable(true);
        }
    }

    /** Button styles that put the download button at the left of the material indent the details. */
    public static boolean needsIndent(AdMaterialInfo ad) {
        return ad != null && (ad.buttonStyle == 4 || ad.buttonStyle == 6);
    }
}
