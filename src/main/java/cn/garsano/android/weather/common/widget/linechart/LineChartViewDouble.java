/*
 * Draws two temperature curves, one for day and one for night, over six evenly spaced columns on a
 * single shared vertical scale. Each onDraw first derives x positions from the current width, then
 * maps both temperature arrays to y coordinates, then draws the day series with labels above its
 * dots and the night series with labels below. Values of -1000 mark a missing reading, and a
 * column missing either reading is left out of both curves. setTempDay and setTempNight replace
 * the arrays that the next draw reads.
 */
package cn.garsano.android.weather.common.widget.linechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.torvalia.gm.R;

public class LineChartViewDouble extends View {

    public int viewHeight;
    public float padding;

    public Paint linePaint, dotPaint, textPaint;
    private static final int TOTAL_POINTS = 6;

    /**
     * Indexed 0..5 by column; every drawing step reads these in parallel, so any array given to
     * the setters needs at least six entries.
     */
    public float[] xPositions   = new float[TOTAL_POINTS];
    /**
     * Screen y per column, filled by computeLayout; -1000 here means the column is not drawn.
     */
    public float[] dayYs        = new float[TOTAL_POINTS];
    public float[] nightYs      = new float[TOTAL_POINTS];
    public int[]   dayTemps     = new int[TOTAL_POINTS];
    public int[]   nightTemps   = new int[TOTAL_POINTS];

    public int dayColor, nightColor;
    public float textSize, dotRadius, selectedDotRadius, labelOffset;
    public float density;

    // ─── Constructors ─────────────────────────────────────────────────────────

    public LineChartViewDouble(Context context) {
        super(context);
        // Sizes and paints depend only on resources, so both constructors set them once before any
        // draw.
        initPaints();
    }

    public LineChartViewDouble(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    // ─── Paint setup ──────────────────────────────────────────────────────────

    public final void initPaints() {
        density = getResources().getDisplayMetrics().density;

        // The font scale is used here while the other sizes use plain density, so labels follow
        // the user's text size setting.
        textSize           = 14 * getResources().getDisplayMetrics().scaledDensity;
        dotRadius          = 3 * density;
        selectedDotRadius  = 5 * density;
        padding            = 3 * density;
        // computeLayout reserves padding, textSize, labelOffset and dotRadius at both top and
        // bottom, so a label drawn beyond an extreme dot still fits inside the view.
        labelOffset        = 10 * density;   // gap from dot to temperature label

        dayColor   = getResources().getColor(R.color.colorPrimary);
        nightColor = getResources().getColor(cn.garsano.weather.sy.R.color.colorPrimaryNight);
        int textColor = getResources().getColor(cn.garsano.weather.sy.R.color.white_80);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setStyle(Paint.Style.STROKE);

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    // ─── Layout calculations ──────────────────────────────────────────────────

    public final void computeXPositions() {
        viewHeight = getHeight();
        // Integer division splits the width into twelve slots, and the points sit at odd
        // multiples, which are the centres of six equal columns. For example, width 725 gives
        // spacing 60 and points at 60, 180, 300, 420, 540 and 660.
        int spacing = getWidth() / 12;
        xPositions[0] = spacing;
        xPositions[1] = spacing * 3;
        xPositions[2] = spacing * 5;
        xPositions[3] = spacing * 7;
        xPositions[4] = spacing * 9;
        xPositions[5] = spacing * 11;
    }

    public final void computeLayout() {
        // global min/max across both day and night
        int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
        for (int t : dayTemps) {
            if (t == -1000) continue;
            if (t < min) min = t;
            if (t > max) max = t;
        }
        int nightMin = Integer.MAX_VALUE, nightMax = Integer.MIN_VALUE;
        for (int t : nightTemps) {
            if (t == -1000) continue;
            if (t < nightMin) nightMin = t;
            if (t > nightMax) nightMax = t;
        }
        // Merging the night extremes into the day ones puts both curves on one scale, so a day and
        // a night point with the same temperature get the same height.
        if (nightMin < min) min = nightMin;
        if (nightMax > max) max = nightMax;

        float range      = max - min;
        // Example with density 1 and font scale 1: padding 3, text 14, offset 10 and dot 3 give
        // top = 30. A height of 300 then leaves 240 px for the curves.
        float drawable   = viewHeight - 2 * (padding + textSize + labelOffset + dotRadius);
        float top        = padding + textSize + labelOffset + dotRadius;

        // When every present temperature is equal, no slope exists, so all drawn points are
        // centred vertically instead of being divided by zero.
        if (range == 0) {
            float mid = top + drawable / 2f;
            for (int i = 0; i < TOTAL_POINTS; i++) {
                if (dayTemps[i] == -1000 || nightTemps[i] == -1000) {
                    dayYs[i] = nightYs[i] = -1000;
                } else {
                    dayYs[i]   = mid;
                    nightYs[i] = mid;
                }
            }
        } else {
            float factor = drawable / range;
            for (int i = 0; i < TOTAL_POINTS; i++) {
                if (dayTemps[i] != -1000 && nightTemps[i] != -1000) {
                    // Higher temperatures map to smaller y. With height 300, top 30, min 10 and
                    // max 30, the factor is 240/20 = 12, so 30° lands at y 30 and 10° lands at y
                    // 270.
                    dayYs[i]   = viewHeight - factor * (dayTemps[i] - min) - top;
                    nightYs[i] = viewHeight - factor * (nightTemps[i] - min) - top;
                } else {
                    dayYs[i] = nightYs[i] = -1000;
                }
            }
        }
    }

    // ─── Drawing ──────────────────────────────────────────────────────────────

    /** Draws one series: segments, dots and temperature labels. */
    public final void drawSeries(Canvas canvas, int color, int[] temps, float[] ys, int type) {
        linePaint.setColor(color);
        dotPaint.setColor(color);

        // The shared paints keep their alpha and path effect between iterations and between the
        // two series. Each branch below therefore sets them again before drawing.
        for (int i = 0; i < TOTAL_POINTS; i++) {
            if (ys[i] == -1000) continue;

            // segment to next point
            if (i < TOTAL_POINTS - 1 && ys[i + 1] != -1000) {
                // The first column is drawn faded, with a dashed link to the second column. Column
                // 1 gets the larger dot.
                if (i == 0) {
                    linePaint.setAlpha(0x66); // ~40% opacity
                    linePaint.setPathEffect(new DashPathEffect(new float[]{2 * density, 2 * density}, 0));
                    Path p = new Path();
                    p.moveTo(xPositions[i], ys[i]);
                    p.lineTo(xPositions[i + 1], ys[i + 1]);
                    canvas.drawPath(p, linePaint);
                } else {
                    linePaint.setAlpha(0xFF);
                    linePaint.setPathEffect(null);
                    canvas.drawLine(xPositions[i], ys[i], xPositions[i + 1], ys[i + 1], linePaint);
                }
            }

            // dots (larger one at index 1)
            if (i != 1) {
                if (i == 0) {
                    dotPaint.setAlpha(0x66);
                    canvas.drawCircle(xPositions[i], ys[i], dotRadius, dotPaint);
                } else {
                    dotPaint.setAlpha(0xFF);
                    canvas.drawCircle(xPositions[i], ys[i], dotRadius, dotPaint);
                }
            } else {
                dotPaint.setAlpha(0xFF);
                canvas.drawCircle(xPositions[i], ys[i], selectedDotRadius, dotPaint);
            }

            // label
            if (i == 0) {
                textPaint.setAlpha(0x66); // ~40% opacity
                drawLabel(canvas, textPaint, i, temps, ys, type);
            } else {
                textPaint.setAlpha(0xFF);
                drawLabel(canvas, textPaint, i, temps, ys, type);
            }
        }
    }

    /**
     * type 0 puts the text baseline one dot radius plus labelOffset above the point. type 1 puts
     * the baseline labelOffset plus one text height below it, so the text top clears the dot. Any
     * other type draws nothing.
     */
    public final void drawLabel(Canvas canvas, Paint paint, int i, int[] temps, float[] ys, int type) {
        switch (type) {
            case 0: // Day labels above and slightly away from the dot
                canvas.drawText((temps[i]) + "°",
                        xPositions[i],
                        (ys[i] - dotRadius) - labelOffset,
                        paint);
                break;
            case 1: // Night labels below and slightly away from the dot
                canvas.drawText(((temps[i]) + "°"),
                        xPositions[i],
                        (ys[i] + labelOffset ) + textSize,
                        paint);
                break;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width and height are read on every draw, so a change in the view's size is picked up.
        computeXPositions();
        computeLayout();
        drawSeries(canvas, dayColor, dayTemps, dayYs, 0);
        drawSeries(canvas, nightColor, nightTemps, nightYs, 1);
    }

    // ─── Public API ───────────────────────────────────────────────────────────

    public void setTempDay(int[] temps) {
        // The array is kept by reference and read on the next draw. Later changes to the caller's
        // array therefore show up too.
        this.dayTemps = temps;
    }

    public void setTempNight(int[] temps) {
        this.nightTemps = temps;
    }


}
