/*
 * An ImageView that clips its content to a rounded rectangle with per-corner radii and can stroke
 * a border along the same shape. Radii, border width and border color come from XML attributes in
 * the constructor, and the radii can be replaced through the setCornerRadius overloads. clipPath
 * is rebuilt from contentRect in onSizeChanged and in those setters. When customDraw is on,
 * onLayout builds a matrix that centers the drawable at its intrinsic size, and onDraw draws with
 * that matrix instead of the normal ImageView drawing. Otherwise the normal drawing runs inside
 * the clip.
 */
package com.elvazo.ltadsdk.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import com.elvazo.ltadsdk.R
import com.elvazo.ltadsdk.core.SYLog

/**
 * 圆角图片，支持边框
 */
open class AdRoundImageView : ImageView {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Bounds from the last onSizeChanged. They are empty until then, so a setCornerRadius call
     * before the first size change builds an empty clip that onSizeChanged later replaces.
     */
    private val contentRect = RectF()
    private val clipPath = Path()
    private var imageWidth = 0
    private var imageHeight = 0
    private var transformMatrix: Matrix? = null
    private var customDraw = false
    private var outRect = RectF()
    private var outerPath = Path()
    private var contentPath = Path()
    /**
     * Eight values, an x and y radius per corner, in the order top-left, top-right, bottom-right,
     * bottom-left that Path.addRoundRect uses; each pair is kept equal.
     */
    private var cornerRadii = FloatArray(8)
    private var borderColor = 0

    private var defaultCornerRadius = 0f
    private var borderWidth = 0f

    // Align 属性
    sealed class Align {
        object AlignStart : Align()
    }

    // ScaleType 属性
    sealed class ScaleType {
        /**
         * With this type, onLayout translates the image to the center without scaling it.
         */
        object ScaleTypeCenter : ScaleType()
    }

    private var mAlign: Align = Align.AlignStart
    private var mScaleType: ScaleType = ScaleType.ScaleTypeCenter

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Each per-corner attribute falls back to ltadrivCornerRadius, which itself defaults to 0. For
     * example, a radius of 8px with only the top-left set to 16px gives [16,16,8,8,8,8,8,8].
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ltadAdRoundImageView)
        defaultCornerRadius = a.getDimension(R.styleable.ltadAdRoundImageView_ltadrivCornerRadius, 0f)
        cornerRadii[0] = a.getDimension(R.styleable.ltadAdRoundImageView_ltadrivCornerRadiusTopLeft, defaultCornerRadius)
        cornerRadii[1] = cornerRadii[0]
        cornerRadii[2] = a.getDimension(R.styleable.ltadAdRoundImageView_ltadrivCornerRadiusTopRight, defaultCornerRadius)
        cornerRadii[3] = cornerRadii[2]
        cornerRadii[4] = a.getDimension(R.styleable.ltadAdRoundImageView_ltadrivCornerRadiusBottomRight, defaultCornerRadius)
        cornerRadii[5] = cornerRadii[4]
        cornerRadii[6] = a.getDimension(R.styleable.ltadAdRoundImageView_ltadrivCornerRadiusBottomLeft, defaultCornerRadius)
        cornerRadii[7] = cornerRadii[6]
        borderWidth = a.getDimension(R.styleable.ltadAdRoundImageView_ltadrivBorderWidth, 0f)
        borderColor = a.getColor(R.styleable.ltadAdRoundImageView_ltadrivBorderColor, Color.TRANSPARENT)
        a.recycle()
        setupBorderPaint()
    }

    /**
     * Reapplies borderWidth and borderColor to the stroke paint and switches the view to a
     * software layer, which the constructor does for every instance.
     */
    fun setupBorderPaint() {
        borderPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
            color = borderColor
            isAntiAlias = true
        }
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * The canvas is clipped to clipPath first, so both the image and the border are confined to
     * the rounded shape.
     */
    override fun onDraw(canvas: Canvas) {
        try {
            canvas.clipPath(clipPath)
            if (customDraw) {
                if (drawable != null) {
                    // The count is taken before save(), so restoreToCount undoes the padding clip,
                    // the translation and the matrix together.
                    var saveCount = canvas.saveCount
                    canvas.save()
                    // Clips to the padded area, offset by the current scroll position.
                    if (cropToPadding) {
                        val scrollX = scrollX
                        val scrollY = scrollY
                        canvas.clipRect(
                            scrollX + paddingLeft, scrollY + paddingTop,
                            scrollX + right - left - paddingRight,
                            scrollY + bottom - top - paddingBottom
                        )
                    }
                    canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
                    transformMatrix?.let {
                        canvas.concat(it)
                    }
                    drawable?.draw(canvas)
                    canvas.restoreToCount(saveCount)
                }
            } else {
                super.onDraw(canvas)
            }
            // The stroke is inset by half its width so it stays inside the view. For example,
            // borderWidth 4 on a 100x50 view strokes (2,2)-(98,48), and the stroke then covers
            // 0..100 by 0..50.
            if (borderWidth > 0) {
                outRect.set(
                    borderWidth / 2,
                    borderWidth / 2,
                    width - borderWidth / 2,
                    height - borderWidth / 2
                )
                outerPath.reset()
                outerPath.addRoundRect(outRect, cornerRadii, Path.Direction.CW)
                canvas.drawPath(outerPath, borderPaint)
            }
        } catch (e: Throwable) {
            SYLog.logException(e)
        }
    }

    /**
     * The matrix is computed only when customDraw is on. setCustomDraw does not request a layout
     * itself, so the matrix reflects the last layout pass.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (customDraw) {
            imageWidth = drawable?.intrinsicWidth ?: 0
            imageHeight = drawable?.intrinsicHeight ?: 0
            // For a zero-size or missing drawable, any matrix from an earlier pass is kept.
            if (imageWidth == 0 || imageHeight == 0) {
                return  // can't do transformations to draw empty image
            }
            try {
                transformMatrix = Matrix()
                val viewWidth = measuredWidth.toFloat()
                val viewHeight = measuredHeight.toFloat()
                val imageRatio = imageWidth.toFloat() / imageHeight
                val viewRatio = viewWidth / viewHeight
                SYLog.log("updateTransformMatrix viewWidth=" + viewWidth + ", viewHeight=" + viewHeight + ", imageWidth=" + imageWidth + ", imageHeight=" + imageHeight
                        + "，imageRatio=" + imageRatio + "，viewRatio=" + viewRatio +", mScaleType=" + mScaleType)
                transformMatrix?.reset()
                if (mScaleType is ScaleType.ScaleTypeCenter) {
                    // A 200x100 view and a 100x40 image give dx=50 and dy=30. An image larger than
                    // the view gets negative offsets and is cropped by the clip. The two ratios
                    // above feed only the log.
                    val dx = (viewWidth - imageWidth) / 2
                    val dy = (viewHeight - imageHeight) / 2
                    transformMatrix?.postTranslate(dx, dy)
                }
            } catch (t: Throwable) {
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rebuilds the clip for the new size so that the corners follow the current bounds.
        contentRect.set(0f, 0f, w.toFloat(), h.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(contentRect, cornerRadii, Path.Direction.CW)
    }

    fun setAlign(align: Align) {
        mAlign = align
    }

    /**
     * Sets all eight entries equal and rebuilds the clip from the current contentRect; the border
     * follows as well, since onDraw reads cornerRadii on each draw.
     */
    fun setCornerRadius(radius: Float) {
        cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        clipPath.reset()
        clipPath.addRoundRect(contentRect, cornerRadii, Path.Direction.CW)
        invalidate()
    }

    fun setCustomDraw(custom: Boolean) {
        customDraw = custom
    }

    fun setScaleType(scaleType: ScaleType) {
        mScaleType = scaleType
    }

    /**
     * Takes four radii in top-left, top-right, bottom-right, bottom-left order and duplicates each
     * into its x/y pair; fewer than four values are ignored and extra values are dropped.
     */
    fun setCornerRadius(radius: FloatArray) {
        if (radius.size < 4) return
        cornerRadii = floatArrayOf(
            radius[0], radius[0],
            radius[1], radius[1],
            radius[2], radius[2],
            radius[3], radius[3]
        )
        clipPath.reset()
        clipPath.addRoundRect(contentRect, cornerRadii, Path.Direction.CW)
        invalidate()
    }
}
