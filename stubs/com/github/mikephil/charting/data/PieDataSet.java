// Stand-in for the MPAndroidChart pie chart (not served here): a small working replacement.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public final class PieDataSet {
    private final List<PieEntry> entries;
    private int[] colors = {Color.rgb(140, 234, 255)};

    /** The label names the set in the legend of the original; one row per entry is drawn here. */
    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    /** Colours repeat when there are more entries than colours. */
    public int getColor(int index) {
        return colors[index % colors.length];
    }
}
