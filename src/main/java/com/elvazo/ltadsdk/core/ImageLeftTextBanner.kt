/*
 * A BaseBannerView variant that only supplies its own layout resource; the two-argument
 * constructor delegates with defStyleAttr 0.
 */
package com.elvazo.ltadsdk.core

import android.content.Context
import android.util.AttributeSet
import com.elvazo.ltadsdk.R

//logo 在左
class ImageLeftTextBanner : BaseBannerView {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

    }

    override fun getLayoutId(): Int {
        return R.layout.ltad_layout_banner_image_left_text
    }

}
