/*
 * ViewPager whose height follows the page being shown. setPageHeight records a height for each
 * page position. setCurrentPage then makes a position current and writes its height into the
 * layout params, while onMeasure forces the current page's height exactly. Recording a height does
 * not trigger a relayout, so it should come before setCurrentPage for that position.
 */
package com.netease.bimdesk.ui.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class DynamicViewPager extends ViewPager {
    /**
     * Maps page position to height in pixels; a position never recorded has no entry.
     */
    private Map<Integer, Integer> pageHeights = new HashMap<>(2);

    private int currentPage;

    public DynamicViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicViewPager(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: with heights {0: 400} and currentPage 1, the pager is measured exactly 0 tall
        // until a height for position 1 is recorded.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(pageHeights.size() > 0 && pageHeights.containsKey(currentPage) ?
                        pageHeights.get(currentPage) : 0,
                View.MeasureSpec.EXACTLY));
    }

    public void setCurrentPage(int position) {
        currentPage = position;

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        // The params change only when a height is known, so an unknown page leaves the params as
        // they were.
        if (pageHeights.size() > 0 && pageHeights.containsKey(currentPage)) {
            if (params == null) {
                // -1 is MATCH_PARENT, so a pager that had no params gets the full width.
                params = new ViewGroup.MarginLayoutParams(-1, pageHeights.get(position));
            } else {
                params.height = pageHeights.get(currentPage);
            }
            this.setLayoutParams(params);
        }
    }

    public void setPageHeight(int position, int height) {
        pageHeights.put(position, height);
    }

    public interface PageHeightListener {
        void onPageHeightChanged(int position, int height);
    }
}
