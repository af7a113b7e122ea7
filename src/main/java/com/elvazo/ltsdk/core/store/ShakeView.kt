/*
 * Builds a shake prompt: a 90dp square background holding a centered phone icon, with a rounded
 * hint label placed beneath it. A ShakeDetector is created once at construction, and its callback
 * is relayed to this view's callback. The detector listens for gyroscope events only while the
 * window has focus. It is unregistered when focus is lost or the view detaches, so sensor
 * listening follows the focused, attached state.
 */
package com.elvazo.ltsdk.core.store

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

class ShakeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    private lateinit var backgroundView: RelativeLayout
    private lateinit var phoneIcon: ImageView
    private lateinit var hintText: TextView

    private var animator: ObjectAnimator? = null
    private var detector: ShakeDetector? = null
    /**
     * Receives whatever the detector reports; it may be assigned after construction because the
     * relay reads it at each event.
     */
    var callback: ((ccId: Int, tb: Int, positionType: Int, clickDate: Long) -> Unit)? = null
    private var shakeEnabled: Boolean = true

    init {

        // 创建背景图标
        backgroundView = RelativeLayout(context).apply {
            // The generated id lets the hint label's BELOW rule reference this view; without an id
            // that rule would have no anchor.
            id = View.generateViewId()
            setBackgroundResource(R.drawable.ltmb_ad_blk_icon_shake_bottom)
        }
        addView(
            backgroundView,
            LayoutParams(DimenUtils.dp(90F), DimenUtils.dp(90F)).apply {
                addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE)
            })
        phoneIcon = ImageView(context).apply {
            setImageResource(R.drawable.ltmb_ad_blk_icon_rotate_phone)
        }
        backgroundView.addView(phoneIcon, LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(CENTER_IN_PARENT, RelativeLayout.TRUE)
        })

        hintText = TextView(context).apply {
            setTextColor(resources.getColor(R.color.ltmb_ad_blk_color_white))
            textSize = 16f
            gravity = android.view.Gravity.CENTER
            text = "扭一扭打开广告"
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = DimenUtils.dp(8f).toFloat()
                setColor(0x66000000)
            }
            val padH = DimenUtils.dp(10f)
            val padV = DimenUtils.dp(6f)
            setPadding(padH, padV, padH, padV)
        }
        addView(
            hintText,
            LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE)
                topMargin = DimenUtils.dp(10f)
                addRule(BELOW, backgroundView.id)
            })
        initDetector()

    }

    private fun initDetector() {
        detector = ShakeDetector(context).apply {
            this.callback = { ccId, tb, positionType, clickDate ->
                this@ShakeView.callback?.invoke(ccId, tb, positionType, clickDate)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        // Exceptions from unregistering are swallowed so teardown cannot throw out of
        // onDetachedFromWindow.
        runCatching {
            detector?.sensorManager?.unregisterListener(detector)
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // When shake is disabled, focus changes neither register nor unregister the detector.
        if (!shakeEnabled) {
            return
        }
        if (hasWindowFocus) {
            runCatching {
                // Registering again on each focus gain restores listening after another window
                // took focus and triggered the unregister below.
                detector?.let { d ->
                    d.sensorManager?.let { manager ->
                        manager.registerListener(
                            d, manager.getDefaultSensor(android.hardware.Sensor.TYPE_GYROSCOPE),
                            android.hardware.SensorManager.SENSOR_DELAY_GAME
                        )
                    }
                }
            }
        } else {
            // Losing focus stops sensor delivery so shakes are not reported while another window
            // is in front.
            runCatching {
                detector?.let { d ->
                    d.sensorManager?.unregisterListener(d)
                }
            }
        }
    }

    fun setCooldownMs(ms: Long) {
        // Negative values fall back to 10000 ms, while zero and positive values pass through
        // unchanged: -1 gives 10000, and 0 gives 0.
        detector?.cooldownMs = if (ms < 0) 10000L else ms
    }

    fun setData(teenModel: Boolean) {
        val text = "扭一扭打开广告"
        // The hint is set to the same fixed prompt used during construction.
        hintText.text = text
    }

    fun setTextColor(color: Int) {
        // Changes only the label's text color; the icon and background are unaffected.
        hintText.setTextColor(color)
    }

}
