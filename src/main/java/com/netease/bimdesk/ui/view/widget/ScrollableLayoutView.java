package com.netease.bimdesk.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical container of a header and a paged list. Its ScrollHelper tracks the list of the page
 * that is shown.
 */
public class ScrollableLayoutView extends LinearLayout {

    private final ScrollHelper helper = new ScrollHelper();

    public ScrollableLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ScrollHelper getHelper() {
        return helper;
    }
}
