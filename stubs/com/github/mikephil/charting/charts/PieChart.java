// Stand-in for the MPAndroidChart pie chart (not served here): a small working replacement.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Draws a legend column on the left and, beside it, one slice per entry (its share of the sum,
 * from the top, clockwise), the value of each slice, the hole and the centre text.
 */
public class PieChart extends View {
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private final float holeRadiusPercent = 50f;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private int centerTextColor = Color.BLACK;
    private Typeface centerTextTypeface;
    private final float centerTextSize = 12f;
    private boolean drawEntryLabels = true;
    private boolean usePercentValues;
    private float phase = 1f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
    }

    /** No touch rotation here. */
    public void setRotationEnabled(boolean enabled) {}

    /** No highlight markers here. */
    public void setDrawMarkers(boolean enabled) {}

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    /** The slices grow from nothing to their full angle over the given time. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        float pad = 8 * dp;
        float width = getWidth();
        float height = getHeight();
        // With null data the real chart draws only its no-data message and returns; this stub
        // draws no legend or slices but still draws the hole and any centre text.
        PieDataSet set = data == null ? null : data.getDataSet();
        List<PieEntry> entries = set == null ? null : set.getEntries();
        int count = entries == null ? 0 : entries.size();

        // Legend: one row per entry, in a column left of the pie, centred vertically.
        float legendWidth = 0;
        if (count > 0) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTextSize(legend.getTextSize() * dp);
            textPaint.setTypeface(legend.getTypeface());
            float box = legend.getTextSize() * dp;
            float row = box * 1.6f;
            float top = (height - row * count) / 2;
            for (int i = 0; i < count; i++) {
                String label = entries.get(i).getLabel();
                label = label == null ? "" : label;
                float y = top + row * i;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawRect(pad, y + (row - box) / 2, pad + box, y + (row + box) / 2, paint);
                textPaint.setColor(legend.getTextColor());
                canvas.drawText(label, 2 * pad + box, y + row / 2 - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
                legendWidth = Math.max(legendWidth, 3 * pad + box + textPaint.measureText(label));
            }
        }

        float cx = legendWidth + (width - legendWidth) / 2;
        float cy = height / 2;
        float radius = Math.min(width - legendWidth, height) / 2 - pad;
        if (radius <= 0) {
            return;
        }
        float inner = drawHole ? radius * holeRadiusPercent / 100 : 0;

        float sum = 0;
        for (int i = 0; i < count; i++) {
            sum += entries.get(i).getValue();
        }
        if (sum > 0) {
            // With the hole on, each slice is a ring piece, so a transparent hole shows what lies below.
            float arcRadius = drawHole ? (radius + inner) / 2 : radius;
            oval.set(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius);
            paint.setStyle(drawHole ? Paint.Style.STROKE : Paint.Style.FILL);
            paint.setStrokeWidth(radius - inner);
            float labelRadius = drawHole ? arcRadius : radius * 0.6f;
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(data.getValueTextSize() * dp);
            textPaint.setTypeface(data.getValueTypeface());
            textPaint.setColor(data.getValueTextColor());
            float angle = 270f;
            for (int i = 0; i < count; i++) {
                PieEntry entry = entries.get(i);
                float sweep = entry.getValue() / sum * 360f * phase;
                paint.setColor(set.getColor(i));
                canvas.drawArc(oval, angle, sweep, !drawHole, paint);
                double middle = Math.toRadians(angle + sweep / 2);
                float x = cx + labelRadius * (float) Math.cos(middle);
                float y = cy + labelRadius * (float) Math.sin(middle);
                float value = usePercentValues ? entry.getValue() / sum * 100f : entry.getValue();
                String text = data.getValueFormatter() != null
                        ? data.getValueFormatter().getFormattedValue(value) : String.valueOf(value);
                canvas.drawText(text, x, y, textPaint);
                // Entry labels here share the value paint, so they take the value's colour, size
                // and typeface, one line below the value; the real chart draws them with a
                // separate label paint, white by default.
                if (drawEntryLabels && entry.getLabel() != null) {
                    canvas.drawText(entry.getLabel(), x, y + textPaint.getTextSize(), textPaint);
                }
                angle += sweep;
            }
        }

        // Only the hole is filled here, while the real chart by default also draws a translucent
        // circle just outside the hole.
        if (drawHole) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, inner, paint);
        }

        int textWidth = (int) ((drawHole ? inner : radius) * 1.8f);
        if (drawCenterText && centerText.length() > 0 && textWidth > 0) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTextSize(centerTextSize * dp);
            textPaint.setTypeface(centerTextTypeface);
            textPaint.setColor(centerTextColor);
            StaticLayout layout = new StaticLayout(centerText, textPaint, textWidth,
                    Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(cx - textWidth / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }
}
