package cn.garsano.android.weather.module.huawei.decibel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import audio.DbMeter
import java.util.Locale

/**
 * The decibel meter's dial: a half circle from 0 to 120 dB with a needle at the level [DbMeter]
 * holds, and the level, lowest and highest in figures below it. [refresh] takes a new reading.
 */
class DBView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Level (dB) drawn now. */
    var level = 0f
        private set

    /** The text drawn under the dial, e.g. "60.0 dB". */
    val levelText: String
        get() = String.format(Locale.US, "%.1f dB", level)

    private val dialPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#3A8EE6")
    }
    private val needlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#E64A3A")
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textAlign = Paint.Align.CENTER
    }

    fun refresh() {
        level = DbMeter.value.coerceIn(0f, MAX_DB)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width.toFloat()
        val h = height.toFloat()
        if (w <= 0f || h <= 0f) return
        val radius = minOf(w / 2f, h * 0.6f) * 0.8f
        val cx = w / 2f
        val cy = h * 0.65f
        dialPaint.strokeWidth = radius / 12f
        canvas.drawArc(cx - radius, cy - radius, cx + radius, cy + radius, 180f, 180f, false, dialPaint)
        // 0 dB points left, 120 dB right
        val angle = Math.toRadians((180.0 + 180.0 * level / MAX_DB))
        needlePaint.strokeWidth = radius / 30f
        canvas.drawLine(
            cx, cy,
            cx + (radius * 0.9f * Math.cos(angle)).toFloat(),
            cy + (radius * 0.9f * Math.sin(angle)).toFloat(),
            needlePaint
        )
        textPaint.textSize = radius / 4f
        canvas.drawText(levelText, cx, cy + radius / 3f, textPaint)
        textPaint.textSize = radius / 8f
        canvas.drawText(
            String.format(Locale.US, "最低 %.1f dB    最高 %.1f dB", DbMeter.min, DbMeter.max),
            cx, cy + radius * 0.6f, textPaint
        )
    }

    companion object {
        const val MAX_DB = 120f
    }
}
