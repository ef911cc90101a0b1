/*
 * A span that sets its own Typeface on the paint both when text is measured and when it is drawn;
 * the family name goes only to the framework span.
 */
package com.fenrilia.herpetologas.widgets;

import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Draws and measures the text it covers in the given Typeface.
 */
public class TypefaceSpan extends android.text.style.TypefaceSpan {
    private final Typeface typeface;

    public TypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(typeface);
    }
}
