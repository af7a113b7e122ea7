package cn.garsano.android.weather.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * One column of the temperature trend: the day's high and low as dots, joined by half lines to
 * the previous and next days', on the scale [min, max].
 */
class TemperatureChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var min = 0
        private set
    var max = 0
        private set
    var previous: ChartData? = null
        private set
    var current: ChartData? = null
        private set
    var next: ChartData? = null
        private set
    private var showText = true

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 4f; textSize = 28f }

    fun setData(min: Int, max: Int, previous: ChartData, current: ChartData, next: ChartData, showText: Boolean) {
        this.min = min
        this.max = max
        this.previous = previous
        this.current = current
        this.next = next
        this.showText = showText
        invalidate()
    }

    /** Y of a temperature inside the view (top = max). */
    fun yOf(temp: Int): Float {
        val top = paddingTop + 40f
        val bottom = height - paddingBottom - 40f
        val span = (max - min).coerceAtLeast(1)
        return bottom - (temp - min).toFloat() / span * (bottom - top)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val h = (resources.displayMetrics.density * 120).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val cur = current ?: return
        val cx = width / 2f
        fun line(a: Int, b: Int, color: Int, toLeft: Boolean) {
            paint.color = color
            val x = if (toLeft) 0f else width.toFloat()
            canvas.drawLine(cx, yOf(a), x, (yOf(a) + yOf(b)) / 2, paint)
        }
        previous?.let { line(cur.high, it.high, HIGH, true); line(cur.low, it.low, LOW, true) }
        next?.let { line(cur.high, it.high, HIGH, false); line(cur.low, it.low, LOW, false) }
        paint.color = HIGH
        canvas.drawCircle(cx, yOf(cur.high), 6f, paint)
        paint.color = LOW
        canvas.drawCircle(cx, yOf(cur.low), 6f, paint)
        if (showText) {
            paint.color = Color.WHITE
            paint.textAlign = Paint.Align.CENTER
            canvas.drawText("${cur.high}°", cx, yOf(cur.high) - 14, paint)
            canvas.drawText("${cur.low}°", cx, yOf(cur.low) + 36, paint)
        }
    }

    companion object {
        private const val HIGH = 0xFFFFB74D.toInt()
        private const val LOW = 0xFF64B5F6.toInt()
    }
}
