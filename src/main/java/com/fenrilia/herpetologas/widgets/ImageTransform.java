/*
 * Picasso transformation that returns the largest centred square of a bitmap.
 */
package com.fenrilia.herpetologas.widgets;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Crops a thumbnail to the square at its centre.
 */
public class ImageTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        if (size == source.getWidth() && size == source.getHeight()) {
            // Already square: the source itself is returned, so it must stay unrecycled.
            return source;
        }
        // For 400x300 the size is 300 and the crop starts at x 50, y 0.
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        // Picasso expects the source to be recycled once a different bitmap is returned.
        source.recycle();
        return square;
    }

    @Override
    public String key() {
        return "square";
    }
}
