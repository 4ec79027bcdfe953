// Stand-in for the MPAndroidChart pie chart (not served here): a small working replacement.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

import java.text.DecimalFormat;

public final class PercentFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");
    private final PieChart chart;

    public PercentFormatter(PieChart chart) {
        this.chart = chart;
    }

    /** With the chart's percent values on, the value is already a share times 100: "25.0 %". */
    public String getFormattedValue(float value) {
        String text = format.format(value);
        return chart != null && chart.isUsePercentValuesEnabled() ? text + " %" : text;
    }
}
