// Stand-in for the MPAndroidChart pie chart (not served here): a small working replacement.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * One row per entry: colour square and label. The only placement drawn is the one the app asks
 * for: a vertical column left of the pie, centred vertically, outside the pie.
 */
public final class Legend {
    public enum LegendVerticalAlignment { CENTER }

    public enum LegendHorizontalAlignment { LEFT }

    public enum LegendOrientation { VERTICAL }

    private int textColor = Color.BLACK;
    private float textSize = 10f;
    private Typeface typeface;

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    /** In dp. */
    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {}

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {}

    public void setOrientation(LegendOrientation orientation) {}

    public void setDrawInside(boolean drawInside) {}
}
