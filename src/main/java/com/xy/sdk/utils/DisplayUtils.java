/*
 * Converts between dp and px using the SDK context's display density. When the caller gives no
 * size, it picks default icon and text sizes from a slot type's ordinal.
 */
package com.xy.sdk.utils;

import com.xy.sdk.SDK;
import com.xy.sdk.slot.SlotType;

public class DisplayUtils {

    public static int dpToPx(int dp) {
        return Math.round((float) dp * SDK.getContext().getResources().getDisplayMetrics().density);
    }

    /**
     * Adding 0.5 before truncating rounds to nearest for positive values; for example, 100 px at
     * density 3 gives 33.
     */
    public static int px2dp(float px) {
        final float scale = SDK.getContext().getResources().getDisplayMetrics().density;

        return (int) (px / scale + 0.5f);
    }

    /** 小图标默认边长（dp），再乘位类型系数 */
    public static final float SLD_ICON_DP_DEFAULT = 60f;

    /** 默认字号（sp），再乘位类型系数 */
    public static final int SLD_TEXT_SIZE_DEFAULT = 12;

    /**
     * 解析小图标边长（像素）。
     *
     * @param customPx 业务自定义边长（像素）；{@code <= 0} 时走默认
     */
    public static int resolveSldIconSizePx(int customPx, SlotType slotType) {
        if (customPx > 0) {
            return customPx;
        }
        float ratio = 1f;
        if (slotType != null) {
            // Ratios follow the enum's declaration order, so reordering SlotType constants changes
            // sizes. Ordinal 0 gives 1/3 (60 dp becomes 20 dp, or 60 px at density 3), and
            // ordinals 3 and 4 give 2/3 (40 dp).
            switch (slotType.ordinal()) {
                case 0:
                    ratio = 1f / 3f;

                    break;
                case 3:
                case 4:
                    ratio = 2f / 3f;

                    break;
                default:
                    ratio = 1f;

                    break;
            }
        }

        return Math.max(1, dpToPx((int) (SLD_ICON_DP_DEFAULT * ratio)));
    }

    /**
     * 解析字号（sp）。
     *
     * @param customSp 业务自定义字号（sp）；{@code <= 0} 时走默认
     */
    public static float resolveSldTextSizeSp(float customSp, SlotType slotType) {
        // Custom values pass through with a floor of 1 sp, so 0.5 becomes 1. Defaults are 12 sp
        // scaled: 4 sp for ordinal 0 and 8 sp for ordinals 3 and 4.
        if (customSp > 0f) {
            return Math.max(1f, customSp);
        }
        float ratio = 1f;
        if (slotType != null) {
            switch (slotType.ordinal()) {
                case 0:
                    ratio = 1f / 3f;

                    break;
                case 3:
                case 4:
                    ratio = 2f / 3f;

                    break;
                default:
                    ratio = 1f;

                    break;
            }
        }
        return SLD_TEXT_SIZE_DEFAULT * ratio;
    }
}
