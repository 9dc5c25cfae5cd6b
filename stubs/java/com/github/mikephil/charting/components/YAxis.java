// Stand-in for MPAndroidChart's YAxis: labels outside the chart and the value range (NaN: follows the data).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private int labelCount = 6;
    private float min = Float.NaN;
    private float max = Float.NaN;

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setPosition(YAxisLabelPosition position) {
    }

    public void setAxisMinValue(float min) {
        this.min = min;
    }

    public float getAxisMinValue() {
        return min;
    }

    public void setAxisMaxValue(float max) {
        this.max = max;
    }

    public float getAxisMaxValue() {
        return max;
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }
}
