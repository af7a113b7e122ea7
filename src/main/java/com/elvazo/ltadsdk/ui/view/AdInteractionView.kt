/*
 * Hosts one of several ad interaction widgets (a click button, a slide area, shake, twist or a
 * wipe overlay) inside an inflated layout and routes their outcomes to a single ActionListener.
 * The constructor inflates the layout into this view, looks up every child and wires the shake,
 * twist and wipe callbacks to onActionListener. The configuration setters mostly pass values
 * straight to the child views. The wipe corner and URL setters only take effect if called before
 * showType, which reads them and then makes the chosen widget visible and starts it.
 * dispatchTouchEvent records down and up positions of every gesture into clickInfo before the
 * children see it.
 */
package com.elvazo.ltadsdk.ui.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.elvazo.ltadsdk.R
import com.elvazo.ltadsdk.core.ClickInfo
import com.elvazo.ltadsdk.core.ClickTouchListener
import com.elvazo.ltadsdk.core.SYLog
import com.elvazo.ltadsdk.core.ShakeInfo
import com.elvazo.ltadsdk.core.StringUtil

/**
 * 交互组件
 */
class AdInteractionView : FrameLayout {

    internal var touchStartTime: Long = 0
    private lateinit var interactionContainer: RelativeLayout
    private lateinit var shimmerClickLayout: FrameLayout
    private lateinit var clickTextView: TextView
    private lateinit var shakeView: AdShakeView
    private lateinit var slideLayout: LinearLayout
    private lateinit var twistView: AdTwistView
    private lateinit var slideUpView: AdSlideUpView
    var onActionListener: ActionListener? = null
    private lateinit var wipeView: AdWipeOverlayView
    private var wipeOverlayUrl: String? = null
    internal var allowTouchClick = false
    /**
     * Last type passed to showType; 1 until showType runs, and any value other than 2 to 5 shows
     * the click button.
     */
    internal var currentType: Int = 1
    internal var slideClickInfo = ClickInfo()
    /**
     * Written by dispatchTouchEvent: down coordinates and time on ACTION_DOWN, up coordinates on
     * ACTION_UP; the same instance is reused across gestures, so its fields always hold the latest
     * gesture's values.
     */
    val clickInfo = ClickInfo()
    var slideMinDistance = 50
    /**
     * Four corner radii handed to the wipe view in the type 5 branch of showType; each is 0f until
     * one of the corner setters runs.
     */
    private val wipeOverlayCorners = FloatArray(4)

    interface ActionListener {
        fun onClick()
        fun onShake(shakeInfo: ShakeInfo?)
        fun onTwist()
        fun onSlideFinished()
        fun onWipeFinished()

        // No-op defaults for slide and wipe completion, so an implementer only has to supply
        // onClick, onShake and onTwist.
        abstract class ActionListenerAdapter : ActionListener {
            override fun onSlideFinished() {}
            override fun onWipeFinished() {}
        }
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.ltad_layout_interaction_view, this)
        shakeView = findViewById(R.id.syad_shake_view)
        // These lambdas read onActionListener when the event fires, not at construction, so a
        // listener assigned after construction still receives shake, twist and wipe events.
        shakeView.setCallback { shakeInfo: ShakeInfo? ->
            onActionListener?.onShake(shakeInfo)
        }
        shimmerClickLayout = findViewById(R.id.syad_layout_shimmer_click)
        clickTextView = findViewById(R.id.syad_tv_ad_click)
        slideLayout = findViewById(R.id.syad_layout_ad_slide)
        twistView = findViewById(R.id.syad_twist_view)
        twistView.setCallback {
            onActionListener?.onTwist()
        }
        slideUpView = findViewById(R.id.syad_slide_up_view)
        wipeView = findViewById(R.id.syad_wipe_view)
        wipeView.setCallback(object : AdWipeOverlayView.Callback {
            override fun onFinish() {
                onActionListener?.onWipeFinished()
            }
        })
        interactionContainer = findViewById(R.id.syad_layout_interaction_container)
    }

    /**
     * Text containing a newline gets two sizes: 17dp up to the first newline and 13dp after it.
     * For example, "A\nBC" has its newline at index 1, so [0,1) gets 17dp, [2,4) gets 13dp and the
     * newline itself carries no span.
     */
    private fun setText(text: String) {
        try {
            if (StringUtil.contains(text, "\n")) {
                val spannableString = SpannableString(text)
                // 第一行字体大小
                spannableString.setSpan(
                    AbsoluteSizeSpan(17, true),
                    0,
                    text.indexOf("\n"),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // 第二行字体大小
                spannableString.setSpan(
                    AbsoluteSizeSpan(13, true),
                    text.indexOf("\n") + 1,
                    text.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                clickTextView.text = spannableString
            } else {
                clickTextView.text = text
            }
        } catch (e: Throwable) {
            // Any failure while building the spans is only logged; if it happens before an
            // assignment, the previous text stays.
            SYLog.logException(e)
        }
    }

    /**
     * 摇一摇参数
     */
    fun setShakeParams(sensitivity: Double, hitCount: Int, mode: Int, collect: Double, version: Int) {
        // The collect argument goes to the view's threshold, not into shakeParams.
        shakeView.threshold = collect
        // When shakeParams is null the block is skipped and only the threshold is applied.
        shakeView.shakeParams?.apply {
            this.sensitivity = sensitivity
            this.version = version
            // Non-positive inputs fall back to defaults: mode 0 becomes defaultMode, hitCount 0
            // becomes 3, and hitCount 5 stays 5.
            this.mode = if (mode <= 0) defaultMode else mode
            this.hitCount = if (hitCount <= 0) 3 else hitCount
            if (SYLog.enabled) SYLog.log("shake params Sensitivity=" + sensitivity
                    + ", mode=" + this.mode
                    + ", hitcount=" + hitCount + ", version=" + version + ", collect=" + this.collect)
        }
    }

    /**
     * Coordinates are recorded before delegating, so clickInfo is updated even when a child
     * consumes the event. ev is non-null inside both branches, because a null ev gives a null
     * action that matches neither constant.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val action = ev?.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                clickInfo.downX = ev!!.x
                clickInfo.downY = ev.y
                // Wall-clock milliseconds, not the event's uptime-based timestamp.
                clickInfo.downTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_UP -> {
                clickInfo.upX = ev!!.x
                clickInfo.upY = ev.y
                SYLog.log("dispatchTouchEvent mClickInfo=$clickInfo")
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun setAllowTouchClick(allow: Boolean) {
        allowTouchClick = allow
    }

    /**
     * 底部边距
     */
    fun setBottomMargin(marginPx: Int) {
        try {
            val params: ViewGroup.LayoutParams? = interactionContainer.layoutParams
            if (params != null) {
                if (params is ViewGroup.MarginLayoutParams) {
                    params.bottomMargin = marginPx
                }
                interactionContainer.layoutParams = params
            }
        } catch (e: Throwable) {
            SYLog.logException(e)
        }
    }

    fun setClickTextMargin(margin: Int) {
        // Equal left and right margins are applied to the click button; nothing happens if its
        // params carry no margins.
        if (shimmerClickLayout.layoutParams is ViewGroup.MarginLayoutParams) {
            val params: ViewGroup.MarginLayoutParams = shimmerClickLayout.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = margin
            params.rightMargin = margin
            shimmerClickLayout.layoutParams = params
        }
    }

    fun setShakeConfig(uniqueKey: String, priority: Int, enablePriority: Boolean) {
        shakeView.uniqueKey = uniqueKey
        shakeView.priority = priority
        shakeView.setEnablePriority(enablePriority)
    }

    /**
     * 是否监听摇一摇
     */
    fun setEnableShake(enable: Boolean) {
        // This only toggles visibility; a later showType overwrites the shake view's visibility in
        // every branch.
        shakeView.visibility = if (enable) VISIBLE else GONE
    }

    fun setFrom(from: String) {
        shakeView.setFrom(from)
    }

    fun setOnGetContainerCallback(callback: (() -> View)?) {
        // A wrapper is installed even for a null callback; invoking it then does nothing and
        // yields null.
        shakeView.setOnGetContainerView { callback?.invoke() }
    }

    fun setOnShakeCollectInfoCallback(callback: ((Map<String, String>) -> Unit)?) {
        shakeView.setOnCollectShakeInfoCallback { info -> callback?.invoke(info) }
    }

    fun setOnShakeStartCallback(callback: (() -> Unit)?) {
        shakeView.setOnStartCallback { callback?.invoke() }
    }

    fun setWipeOverlayUrl(url: String) {
        wipeOverlayUrl = url
    }

    fun setWipeOverlayCorner(corner: FloatArray) {
        // Copies the first four values; shorter arrays are ignored and extra entries are dropped.
        if (corner.size >= 4) {
            wipeOverlayCorners[0] = corner[0]
            wipeOverlayCorners[1] = corner[1]
            wipeOverlayCorners[2] = corner[2]
            wipeOverlayCorners[3] = corner[3]
        }
    }

    /**
     * Uses the same radius for all four corners; like the array form, it is only applied at the
     * next showType(5).
     */
    fun setWipeOverlayCorners(corner: Float) {
        wipeOverlayCorners[0] = corner
        wipeOverlayCorners[1] = corner
        wipeOverlayCorners[2] = corner
        wipeOverlayCorners[3] = corner
    }

    fun setShakeNeedText(needText: Boolean) {
        shakeView.setNeedText(needText)
    }

    fun setShakeNeedVibrator(need: Boolean) {
        shakeView.setNeedVibrator(need)
    }

    fun setShakeIconTextMargin(paddingPx: Int) {
        shakeView.setIconTextMargin(paddingPx)
    }

    /**
     * 设置点击区域
     * @param clickView 需要点击的view
     */
    private fun setClickListener(touchContainer: AdInteractionView, clickView: View, allowTooltipEnable: Boolean = false) {
        clickView.isClickable = true
        clickView.setOnTouchListener(ClickTouchListener(touchContainer, allowTooltipEnable))
    }

    /**
     * @param type  互动类型
     */
    fun showType(type: Int, isFullScreenAd: Boolean, needDownloadAd: Boolean) {
        try {
            if (SYLog.enabled) SYLog.log("type=$type, fullclick=$isFullScreenAd, download=$needDownloadAd")
            currentType = type
            // With a full-screen ad the whole container becomes a click target, in addition to the
            // per-type view.
            if (isFullScreenAd) setClickListener(this, this)
            when (type) {
                2 -> {
                    // 滑动
                    shimmerClickLayout.visibility = GONE
                    shakeView.visibility = GONE
                    twistView.visibility = GONE
                    slideLayout.visibility = VISIBLE
                    wipeView.visibility = GONE
                    slideUpView.setData(needDownloadAd)
                    setClickListener(this, slideLayout, true)
                }
                3 -> {
                    // 摇一摇
                    shimmerClickLayout.visibility = GONE
                    shakeView.visibility = VISIBLE
                    twistView.visibility = GONE
                    slideLayout.visibility = GONE
                    wipeView.visibility = GONE
                    shakeView.setData(needDownloadAd)
                    setClickListener(this, shakeView)
                    shakeView.start()
                }
                4 -> {
                    // 3d翻转
                    shimmerClickLayout.visibility = GONE
                    shakeView.visibility = GONE
                    twistView.visibility = VISIBLE
                    slideLayout.visibility = GONE
                    wipeView.visibility = GONE
                    twistView.setData(needDownloadAd)
                    setClickListener(this, twistView)
                    SYLog.log("twist start isAttachedToWindow=" + twistView.isAttachedToWindow)
                    twistView.started = true
                    twistView.startAnimation()
                }
                5 -> {
                    // 刮奖
                    shimmerClickLayout.visibility = GONE
                    shakeView.visibility = GONE
                    twistView.visibility = GONE
                    slideLayout.visibility = GONE
                    wipeView.visibility = VISIBLE
                    wipeView.setData(needDownloadAd)
                    // Corners and overlay URL are read here, so their setters must run before this
                    // call to affect it.
                    wipeView.setCornerRadius(wipeOverlayCorners)
                    wipeView.setOverlayUrl(wipeOverlayUrl)
                    wipeView.start()
                }
                else -> {
                    shimmerClickLayout.visibility = VISIBLE
                    shakeView.visibility = GONE
                    twistView.visibility = GONE
                    slideLayout.visibility = GONE
                    wipeView.visibility = GONE
                    if (needDownloadAd) setText("点击打开/下载第三方应用")
                    else setText("点击跳转第三方应用/详情页")
                    shimmerClickLayout.setBackgroundResource(R.drawable.ltad_bg_interaction_click)
                    setClickListener(this, shimmerClickLayout)
                }
            }
            // Posted to the view's message queue, so the log runs after this method returns rather
            // than inline.
            shimmerClickLayout.post { SYLog.log("mTvClick.textSize=" + clickTextView.textSize) }
        } catch (e: Throwable) {
            SYLog.logException(e)
        }
    }

    fun setSlideNeedText(needText: Boolean) {
        slideUpView.setNeedText(needText)
    }

    fun setTextSizeSp(size: Float) {
        // TextView.setTextSize(float) uses sp units; a later setText containing a newline
        // overrides both lines with the dp spans.
        clickTextView.textSize = size
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }
}
