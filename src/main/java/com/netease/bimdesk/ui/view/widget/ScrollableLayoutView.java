package com.netease.bimdesk.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Vertical container of a header and a paged list. Its ScrollHelper tracks the list of the page
 * that is shown. A drag up scrolls the header (the first child) out of sight before the list
 * scrolls; a drag down brings it back once the list is at its top.
 */
public class ScrollableLayoutView extends LinearLayout {

    private final ScrollHelper helper = new ScrollHelper();
    private final int touchSlop;
    private float lastY;

    public ScrollableLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int maxScrollY() {
        return getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
        }
        if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || Math.abs(lastY - ev.getY()) < touchSlop) {
            return false;
        }
        return lastY > ev.getY() ? getScrollY() < maxScrollY() : getScrollY() > 0 && helper.isAtTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollTo(0, (int) Math.max(0, Math.min(maxScrollY(), getScrollY() + lastY - ev.getY())));
        }
        lastY = ev.getY();
        return true;
    }

    public ScrollHelper getHelper() {
        return helper;
    }
}
