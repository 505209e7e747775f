/*
 * ViewPager whose swiping can be switched off: while swipeLocked is true, it neither intercepts
 * nor handles touches and reports that it cannot scroll horizontally.
 */
package com.netease.bimdesk.ui.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可锁定左右滑动的ViewPager
 *
 */
public class LockableViewPager extends ViewPager{
    /**
     * Locked by default, so a new pager ignores swipes until setSwipeLocked(false) is called.
     */
    private boolean swipeLocked = true;
    public LockableViewPager(Context context) {
        super(context);
    }
    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getSwipeLocked(){
        return this.swipeLocked;
    }
    public void setSwipeLocked(boolean swipeLocked){
        this.swipeLocked=swipeLocked;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!this.swipeLocked)
            return super.onTouchEvent(event);
        else
            return false;
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if(!this.swipeLocked)
            return super.onInterceptTouchEvent(event);
        else
            return false;
    }
    @Override
    public boolean canScrollHorizontally(int direction) {
        // Returning false lets parents that check canScrollHorizontally treat this pager as not
        // scrollable while it is locked.
        if(!this.swipeLocked)
            return super.canScrollHorizontally(direction);
        else
            return false;
    }
}
