/*
 * A linear layout manager that sizes the RecyclerView to wrap its items. onMeasure calls
 * measureChild for each adapter position. measureChild takes a view from the recycler, measures it
 * with margins into a shared two-slot array, and recycles it. The sizes are summed along the
 * orientation, and the cross size comes from the first item. An EXACTLY spec replaces the computed
 * size. AT_MOST and UNSPECIFIED keep the sum.
 */
package com.netease.bimdesk.ui.view.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    /**
     * Output of measureChild: [0] is width and [1] is height, both including margins. A skipped
     * position leaves the previous values here, and they are added again.
     */
    private int[] mMeasuredDimension = new int[2];

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * @param orientation VERTICAL or HORIZONTAL
     */
    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        for (int i = 0; i < getItemCount(); i++) {
            try {
                // Height is measured as UNSPECIFIED with the available size, so items can report
                // their full height.
                measureChild(recycler, i, widthSpec,
                        View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.UNSPECIFIED), mMeasuredDimension);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            if (getOrientation() == HORIZONTAL) {
                width = width + mMeasuredDimension[0];
                // The cross-axis size comes from item 0 only. For example, horizontal items of
                // 100x40 and 120x60 give width 220 and height 40.
                if (i == 0) {
                    height = mMeasuredDimension[1];
                }
            } else {
                height = height + mMeasuredDimension[1];
                if (i == 0) {
                    width = mMeasuredDimension[0];
                }
            }
        }

        switch (widthMode) {
            // The EXACTLY case falls through to the empty cases, which change nothing.
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        setMeasuredDimension(width, height);
    }

    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                              int heightSpec, int[] measuredDimension) {
        // Measures only when the layout already has attached children, and only positions below
        // that count. On a first pass with no children nothing is measured, so the size is 0
        // unless the spec is exact.
        if (getChildCount() > 0) {
            if (position >= getChildCount()) {
                return;
            }
            final View view = recycler.getViewForPosition(position);
            if (view != null) {
                final RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

                // Width uses the parent's spec as it is. Height goes through getChildMeasureSpec
                // with the vertical padding and the item's layout height.
                view.measure(widthSpec, ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height));
                measuredDimension[0] = view.getMeasuredWidth()
                        + p.leftMargin + p.rightMargin;
                measuredDimension[1] = view.getMeasuredHeight()
                        + p.bottomMargin + p.topMargin;
                // The view is recycled right away so that measuring does not hold on to extra
                // views.
                recycler.recycleView(view);
            }
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }
}
