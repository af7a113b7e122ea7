// Stand-in for zhpan ViewPagerIndicator (com.zhpan.indicator): the indicator's settings.
package com.zhpan.indicator.option;

public class IndicatorOptions {
    public int pageSize;
    public int currentPosition;
    public int normalSliderColor = 0x80FFFFFF;
    public int checkedSliderColor = 0xFFFFFFFF;
    public float normalSliderWidth = 8f;
    public float checkedSliderWidth = 8f;
    public float sliderHeight = 8f;
    public float sliderGap = 8f;
    public int slideMode;
    public int indicatorStyle;

    public float getIndicatorGap() {
        return sliderGap;
    }

    public float getIndicatorWidth() {
        return normalSliderWidth;
    }
}
