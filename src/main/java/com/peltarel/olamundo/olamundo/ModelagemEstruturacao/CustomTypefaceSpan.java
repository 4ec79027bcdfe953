/*
 * Span that forces one given Typeface onto text both when drawing and when measuring. The family
 * string only reaches the TypefaceSpan constructor: neither override calls super, so the font used
 * is newType, and measured widths match the drawn glyphs.
 */
package com.peltarel.olamundo.olamundo.ModelagemEstruturacao;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface newType;

    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        newType = type;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint);
    }

    private void applyTypeface(TextPaint paint) {
        // A null typeface leaves the paint's own font.
        if (newType != null) paint.setTypeface(newType);
    }
}
