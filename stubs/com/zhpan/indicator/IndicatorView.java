// Stand-in for zhpan ViewPagerIndicator (com.zhpan.indicator): draws one dot per page, the
// current page's dot in the checked colour.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zhpan.indicator.option.IndicatorOptions;

public class IndicatorView extends View {

    public IndicatorOptions mIndicatorOptions = new IndicatorOptions();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView setSliderColor(int normalColor, int checkedColor) {
        mIndicatorOptions.normalSliderColor = normalColor;
        mIndicatorOptions.checkedSliderColor = checkedColor;
        return this;
    }

    public IndicatorView setSliderWidth(float width) {
        mIndicatorOptions.normalSliderWidth = width;
        mIndicatorOptions.checkedSliderWidth = width;
        return this;
    }

    public IndicatorView setSliderHeight(float height) {
        mIndicatorOptions.sliderHeight = height;
        return this;
    }

    public IndicatorView setSlideMode(int mode) {
        mIndicatorOptions.slideMode = mode;
        return this;
    }

    public IndicatorView setIndicatorStyle(int style) {
        mIndicatorOptions.indicatorStyle = style;
        return this;
    }

    public void setIndicatorOptions(IndicatorOptions options) {
        mIndicatorOptions = options;
    }

    public void notifyDataChanged() {
        requestLayout();
        invalidate();
    }

    public void onPageSelected(int position) {
        mIndicatorOptions.currentPosition = position;
        invalidate();
    }

    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IndicatorOptions o = mIndicatorOptions;
        int w = (int) (o.pageSize * o.normalSliderWidth + Math.max(0, o.pageSize - 1) * o.sliderGap);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize((int) o.sliderHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        IndicatorOptions o = mIndicatorOptions;
        float r = Math.min(o.normalSliderWidth, o.sliderHeight) / 2f;
        for (int i = 0; i < o.pageSize; i++) {
            paint.setColor(i == o.currentPosition ? o.checkedSliderColor : o.normalSliderColor);
            float cx = r + i * (o.normalSliderWidth + o.sliderGap);
            canvas.drawCircle(cx, getHeight() / 2f, r, paint);
        }
    }
}
