/*
 * Feed ad view with its own layout. During measure it sizes its image and interaction views to the
 * full offered width at a 16:9 ratio, before the parent class measures them. Data binding and all
 * other behaviour come from FeedExpressAdView.
 */
package com.elvazo.ltadsdk.core

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.elvazo.ltadsdk.R

class FeedImageTopTextView
constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FeedExpressAdView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun getLayoutId(): Int {
        return R.layout.ltad_layout_feed_image_top_text_view
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        try {
            val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
            val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
            if (SYLog.enabled) SYLog.log("measuredWidth=${measuredWidth}, measuredHeight=${measuredHeight}, widthMode=$widthMode, widthSize=$widthSize")
            // Height is the width divided by 16/9, truncated: 1080 px wide gives 607 px.
            var finalHeight =  (widthSize / (16 / 9f)).toInt()
            getIvImage()?.let{
                val lp = it.layoutParams
                // Only margin layout params are resized; a child with any other params type is
                // left as it is.
                if (lp is ViewGroup.MarginLayoutParams) {
                    lp.width = widthSize
                    lp.height = finalHeight
                    it.layoutParams = lp
                }
            }
            getInteractionView()?.let {
                val lp = it.layoutParams
                if (lp is ViewGroup.MarginLayoutParams) {
                    lp.width = widthSize
                    lp.height = finalHeight
                    it.layoutParams = lp
                }
            }
        }catch (throwable: Throwable) {
            SYLog.logException(throwable)
        }
        // Runs after the resizing, even when that threw, so the parent measures the children with
        // their new sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // Computed only for the log line; it changes no size.
        val finalHeight =  (width / (16 / 9f)).toInt()
        if (SYLog.enabled) SYLog.log("onSizeChanged w=$width, h=$height, oldw=$oldWidth, oldh=$oldHeight, finalHeight=$finalHeight")
    }

    override fun setData(ad: FeedAd2) {
        super.setData(ad)
    }
}
