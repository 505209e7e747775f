/*
 * A NestedScrollView whose height is capped at maxHeight on every measure pass. When the view is
 * inflated with attributes, the cap comes from the first attribute of the MaxHeightScrollView
 * styleable, and it defaults to 255dp converted to pixels. setMaxHeight can replace the cap at any
 * time and triggers a new layout.
 */
package com.netease.bimdesk.ui.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.view.helper.ScreenUtils;

public final class MaxHeightScrollView extends NestedScrollView {

    /**
     * Height cap in pixels. With the one-argument constructor no attributes are read, so it stays
     * 0 until setMaxHeight is called.
     */
    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MaxHeightScrollView);

        maxHeight = typedArray.getDimensionPixelSize(
                0, ScreenUtils.Companion.dpToPx(context, 255.0F));

        typedArray.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's height spec and measures with AT_MOST maxHeight. Shorter content
        // wraps and taller content scrolls. For example, a 660 px cap under an exact 1000 px
        // parent gives a height of at most 660 px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;

        // requestLayout makes onMeasure run again so the new cap takes effect.
        MaxHeightScrollView.this.requestLayout();
    }
}
