/*
 * Builds, in code, the strip shown under a feed ad: a small ad mark, optional ad text, a close
 * icon at the right edge and an action button just left of that icon. The view keeps no ad state
 * of its own. setData pushes an AdInfo into the text and the button, and taps go out through two
 * nullable callbacks. All children and listeners are made in the init block, so every method can
 * rely on them once construction ends.
 */
package com.elvazo.ltadsdk.adx.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.elvazo.ltadsdk.R
import com.elvazo.ltadsdk.core.AdInfo
import com.elvazo.ltadsdk.core.DisplayUtils2
import com.elvazo.ltadsdk.core.SYLog

/**
 * 自定义广告下方信息view
 */
class AdxFeedAttachView : RelativeLayout {

    //跳转网页或下载广告
    internal lateinit var clickButton: AdxClickButton

    //广告标识
    private lateinit var iconView: ImageView

    //广告文字
    private lateinit var textView: TextView

    //广告叉叉view
    private lateinit var closeView: ImageView

    /**
     * The button's listener reads this field when the tap happens, so it can be set or replaced
     * after construction; while it is null the tap is not forwarded.
     */
    var onClickCallback: (() -> Unit)? = null
    /**
     * The close icon's listener only calls this, and the view never hides or removes itself, so
     * the owner must act on it.
     */
    var onCloseCallback: (() -> Unit)? = null

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * Runs after the RelativeLayout super constructor, so context and resources are ready. Each
     * child gets a generated id before a later child's layout rule refers to it.
     */
    init {
        iconView = ImageView(context)
        iconView.setImageResource(R.mipmap.ltad_icon_ad)
        iconView.id = generateViewId()
        val params1 = LayoutParams(DisplayUtils2.dpToPx(16), DisplayUtils2.dpToPx(16))
        addView(iconView, params1)

        textView = TextView(context)
        textView.textSize = 12F
        textView.id = generateViewId()
        textView.setTextColor(resources.getColor(R.color.ltad_color_gray))
        val params2 = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // The icon and text have no vertical rule, so they sit at the top of the strip, while the
        // close icon below is vertically centred.
        params2.addRule(RelativeLayout.RIGHT_OF, iconView!!.id)
        params2.leftMargin = DisplayUtils2.dpToPx(5)
        addView(textView, params2)

        closeView = ImageView(context)
        closeView.setImageResource(R.mipmap.ltad_icon_close)
        closeView.id = generateViewId()
        val params3 = LayoutParams(DisplayUtils2.dpToPx(16), DisplayUtils2.dpToPx(16))
        params3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
        params3.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        closeView.setOnClickListener {
            onCloseCallback?.invoke()
        }
        addView(closeView, params3)

        clickButton = AdxClickButton(context)
        clickButton!!.textSize = 12F
        clickButton!!.id = generateViewId()
        clickButton!!.setTextColor(resources.getColor(R.color.ltad_color_white))
        clickButton!!.setBackgroundResource(R.drawable.ltad_bg_feed_attach_button)
        clickButton!!.setPadding(DisplayUtils2.dpToPx(10), DisplayUtils2.dpToPx(3), DisplayUtils2.dpToPx(10), DisplayUtils2.dpToPx(3))
        clickButton!!.minWidth = DisplayUtils2.dpToPx(60)
        clickButton!!.gravity = Gravity.CENTER
        // Must come after clickButton is assigned above, since touching the lateinit property
        // earlier would throw.
        bindListeners()
        val params4 = LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // Anchoring to closeView's id keeps the button 10 dp left of the close icon, which is why
        // closeView is created and given its id first.
        params4.addRule(RelativeLayout.LEFT_OF, closeView.id)
        params4.rightMargin = DisplayUtils2.dpToPx(10)
        addView(clickButton, params4)
    }

    fun bindListeners() {
        clickButton.setOnClickCallback {
            onClickCallback?.invoke()
        }
        clickButton.setDownloadListener(EmptyDownloadListener())
    }

    fun setData(ads: AdInfo) {
        try {
            textView.text = ads.adText()
            // TextUtils.isEmpty treats null and "" alike; GONE rather than INVISIBLE lets the
            // strip drop the text's space.
            textView.visibility = if (TextUtils.isEmpty(ads.adText())) View.GONE else View.VISIBLE
            clickButton.setAdsBean(ads)
        } catch (e: Throwable) {
            SYLog.logException(e)
        }
    }

}
