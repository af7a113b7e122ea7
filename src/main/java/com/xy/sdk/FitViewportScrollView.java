package com.xy.sdk;

import android.content.Context;
import android.widget.ScrollView;

import com.xy.sdk.utils.DisplayUtils;

/**
 * 反馈原因弹窗使用的 ScrollView。
 *
 * <p>最大高度限制为屏幕高度减 32dp，并启用 fillViewport。
 */
public final class FitViewportScrollView extends ScrollView {

    public FitViewportScrollView(Context context) {
        super(context);
        // fillViewport stretches short content to the scroll view's full height.
        setFillViewport(true);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Example: a 2400px screen at density 3 gives 2400 - 96 = 2304px. max(1, …) keeps the
        // limit positive on very small screens.
        final int maxHeight = Math.max(1, screenHeight - DisplayUtils.dpToPx(32));
        int spec = heightMeasureSpec;
        // 高度未指定或超过上限时改为以上限为准的 AT_MOST
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                || MeasureSpec.getSize(heightMeasureSpec) > maxHeight) {
            spec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, spec);
    }
}
