/*
 * Scroll view whose one child is a vertical layout holding the zoom view and then the content,
 * with the zoom view shifted down by half of each scroll offset.
 */
package com.fenrilia.herpetologas.widgets.parallax;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A ScrollView that shows the zoom view above the content view. The zoom view moves at half the
 * scroll speed, so the content slides over it.
 */
public class ParallaxScrollView extends ScrollView {
    private final LinearLayout layout;
    private View zoomView;

    public ParallaxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // ScrollView takes only one direct child, so both views go into this layout.
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setZoomView(View view) {
        zoomView = view;
        // Index 0 keeps the zoom view on top whichever setter is called first.
        layout.addView(view, 0);
    }

    public void setScrollContentView(View view) {
        layout.addView(view);
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        if (zoomView != null) {
            // A scroll of 200 shifts it down 100, so on screen it rises 100 while the content
            // rises 200.
            zoomView.setTranslationY(top / 2f);
        }
    }
}
