// Stand-in for MPAndroidChart's LineChart: keeps its LineData, axes and legend and draws the lines, without
// gestures (the touch, drag, scale and pinch settings are accepted and ignored).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Draws a simplified chart with fixed margins. With no data it shows only the background and
 * description, where MPAndroidChart shows its no-data text. Legend entries are coloured labels
 * without form shapes. The right axis always repeats the left axis's range and label count instead
 * of scaling to its own data sets. Y labels are rounded to whole numbers, where MPAndroidChart's
 * default formatter can show decimals. Every x value gets a label, and none are skipped to avoid
 * overlap.
 */
public class LineChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private String description = "";
    private boolean drawGridBackground = true;
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        float left = 40 * dp, top = 16 * dp, right = getWidth() - 40 * dp, bottom = getHeight() - 48 * dp;
        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        text(axisLeft, dp);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description, getWidth() - dp, getHeight() - dp, paint);
        if (data == null) {
            return;
        }
        float min = axisLeft.getAxisMinValue(), max = axisLeft.getAxisMaxValue();
        if (Float.isNaN(min) || Float.isNaN(max)) {
            float lo = Float.MAX_VALUE, hi = -Float.MAX_VALUE;
            for (ILineDataSet set : data.getDataSets()) {
                for (Entry e : set.getYVals()) {
                    lo = Math.min(lo, e.getVal());
                    hi = Math.max(hi, e.getVal());
                }
            }
            min = Float.isNaN(min) ? (lo > hi ? 0 : lo) : min;
            max = Float.isNaN(max) ? (lo > hi ? 1 : hi) : max;
        }
        float ySpan = max > min ? max - min : 1;
        int n = Math.max(axisLeft.getLabelCount(), 2);
        for (int i = 0; i < n; i++) {
            float v = min + (max - min) * i / (n - 1), y = bottom - (v - min) / ySpan * (bottom - top);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(left, y, right, y, paint);
            }
            label(canvas, axisLeft, dp, Paint.Align.RIGHT, String.valueOf(Math.round(v)), left - 4 * dp, y);
            label(canvas, axisRight, dp, Paint.Align.LEFT, String.valueOf(Math.round(v)), right + 4 * dp, y);
        }
        List<String> xVals = data.getXVals();
        float step = xVals.size() > 1 ? (right - left) / (xVals.size() - 1) : 0;
        for (int i = 0; i < xVals.size(); i++) {
            float x = left + step * i;
            if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(x, top, x, bottom, paint);
            }
            canvas.save();
            canvas.rotate(xAxis.getLabelRotationAngle(), x, bottom + 12 * dp);
            label(canvas, xAxis, dp, Paint.Align.CENTER, xVals.get(i), x, bottom + 12 * dp);
            canvas.restore();
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getTextColor());
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
        float legendX = left;
        for (ILineDataSet set : data.getDataSets()) {
            float px = 0, py = 0;
            List<Entry> entries = set.getYVals();
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                float x = left + step * e.getXIndex(), y = bottom - (e.getVal() - min) / ySpan * (bottom - top);
                if (i > 0) {
                    paint.setColor(set.getColor());
                    paint.setStrokeWidth(set.getLineWidth() * dp);
                    canvas.drawLine(px, py, x, y, paint);
                }
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, 4 * dp, paint);
                px = x;
                py = y;
            }
            paint.setStrokeWidth(0);
            if (legend.isEnabled()) {
                text(legend, dp);
                paint.setColor(set.getColor());
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(set.getLabel(), legendX, getHeight() - dp, paint);
                legendX += paint.measureText(set.getLabel()) + 8 * dp;
            }
        }
    }

    private void label(Canvas canvas, AxisBase axis, float dp, Paint.Align align, String text, float x, float y) {
        if (axis.isEnabled() && axis.isDrawLabelsEnabled()) {
            text(axis, dp);
            paint.setTextAlign(align);
            canvas.drawText(text, x, y, paint);
        }
    }

    private void text(ComponentBase component, float dp) {
        paint.setColor(component.getTextColor());
        paint.setTextSize(component.getTextSize() * dp);
    }
}
