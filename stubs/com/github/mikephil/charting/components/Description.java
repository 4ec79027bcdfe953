// Stand-in for the MPAndroidChart pie chart (not served here): a small working replacement.
package com.github.mikephil.charting.components;

/** Holds no text here, so nothing is drawn for it, enabled or not. */
public final class Description {
    public void setEnabled(boolean enabled) {}
}
