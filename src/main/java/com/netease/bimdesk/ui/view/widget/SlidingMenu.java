/*
 * Two-pane sliding menu built on a horizontal scroll view. Its single LinearLayout child holds the
 * menu panel and the content panel. onMeasure sizes the panels once, and onLayout then scrolls to
 * contentWidth so the menu starts hidden. A scroll of 0 shows the menu. On release, onTouchEvent
 * snaps to whichever end is nearer. onScrollChanged scales and fades both panels in step with the
 * scroll. menuOpen is shared by the touch path and the open, close and toggle methods. The host
 * context must be a HomeActivity.
 */
package com.netease.bimdesk.ui.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.ui.errors.DimenUtils;
import com.netease.bimdesk.ui.view.activity.HomeActivity;

import java.util.Map;

/**
 * 侧滑式菜单控件
 */
@TargetApi(Build.VERSION_CODES.CUPCAKE)
public class SlidingMenu extends HorizontalScrollView {
    /**
     * Read once at construction, so panel widths keep this value for the life of the view.
     */
    private int screenWidth;
    /**
     * Pixels of content still visible when the menu is fully open, because the menu is this much
     * narrower than the screen.
     */
    private int menuOffset;
    /**
     * Despite the name, this is the menu panel's width and also the scroll x at which the menu is
     * fully hidden.
     */
    private int contentWidth;
    private int halfContentWidth;
    /**
     * Set after the first layout, so later measure passes keep the widths already set.
     */
    private boolean layoutDone;
    private ViewGroup menuView;
    private ViewGroup contentView;
    /**
     * Set when a scroll animation starts, not when it ends.
     */
    private boolean menuOpen;
    /**
     * 触发滑动的最小距离
     */
    private int touchSlop;
    /**
     * 手指按下时候的 x 坐标
     */
    private float downX;
    /**
     * 手指按下时候的 y 坐标
     */
    private float downY;
    /**
     * 是否需要拦截
     */
    private boolean intercepting;
    /**
     * 是否屏蔽触摸滑动
     */
    private boolean disallowIntercept = false;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        screenWidth = DimenUtils.getScreenWidth();
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SlidingMenu, defStyle, 0);
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                // Matches styleable index 0. An attribute absent from the XML is never visited, so
                // menuOffset then stays 0. Example: 50dp at density 3 is 150 px.
                case 0:
                    menuOffset = a.getDimensionPixelSize(attr,
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, getResources().getDisplayMetrics()));
                    break;
            }
        }
        a.recycle();
        initTouchSlop(context);
    }

    private void initTouchSlop(Context context) {
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /** 显示的设置一个宽度 */
        if (!layoutDone) {
            // The child must be a LinearLayout with two ViewGroup children, or these casts throw.
            // Example: screen 1080, offset 150 gives contentWidth 930 and halfContentWidth 465.
            // The menu is 930 wide, the content 1080, and the scroll range is 930.
            LinearLayout container = (LinearLayout) getChildAt(0);
            menuView = (ViewGroup) container.getChildAt(0);
            contentView = (ViewGroup) container.getChildAt(1);
            contentWidth = this.screenWidth - menuOffset;
            halfContentWidth = contentWidth / 2;
            menuView.getLayoutParams().width = contentWidth;
            contentView.getLayoutParams().width = this.screenWidth;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The cast throws unless the context is a HomeActivity. Every changed layout, and every
        // pass while the home fragment shows, scrolls the menu shut.
        if (changed || ((HomeActivity) getContext()).isHomeFragmentShowing()) {
            this.closeMenu();
            layoutDone = true;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                // The down event still reaches super at the end, so the scroll view records the
                // gesture start it needs for later moves.
                break;
            case MotionEvent.ACTION_MOVE:
                if (intercepting)
                    super.onInterceptTouchEvent(ev);
                float moveY = ev.getY();
                float moveX = ev.getX();
                float dx = Math.abs(moveX - downX);
                float dy = Math.abs(moveY - downY);
                // Only a move longer than touchSlop and more horizontal than vertical is handed to
                // the scroll view. Example: with slop 16, dx 20 and dy 5 go on to super; dx 10
                // returns false, leaving the event to the children.
                if (dx > touchSlop && dx > dy) {
                    intercepting = true;
                    super.onInterceptTouchEvent(ev);
                    intercepting = false;
                } else {
                    intercepting = false;
                    return false;
                }
                break;
            default:
                intercepting = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While set, every touch is consumed here, so the menu cannot be dragged at all.
        if (disallowIntercept)
            return true;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                // Snap on release. Example: with half 465, scrollX 500 closes to 930 and scrollX
                // 300 opens to 0. The open case records the same statistics event as openMenu.
                if (getScrollX() > halfContentWidth) {
                    this.smoothScrollTo(contentWidth, 0);
                    menuOpen = false;
                } else {
                    this.smoothScrollTo(0, 0);
                    StatisUtils.track("02201", (Map) null);
                    menuOpen = true;
                }
                // Returning without calling super skips the scroll view's own fling on release, so
                // only the snap animation moves the view.
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public void openMenu() {
        // The event is tracked only when menuOpen flips, not on repeated calls.
        if (menuOpen) {
            return;
        } else {
            this.smoothScrollTo(0, 0);
            StatisUtils.track("02201", (Map) null);
            menuOpen = true;
        }
    }

    /**
     * Unlike closeMenuIfOpen, this scrolls even when menuOpen is already false, which lets
     * onLayout force the hidden position.
     */
    public void closeMenu() {
        this.smoothScrollTo(contentWidth, 0);
        menuOpen = false;
    }

    public void closeMenuIfOpen() {
        if (menuOpen) {
            this.smoothScrollTo(contentWidth, 0);
            menuOpen = false;
        }
    }

    public boolean isMenuOpen() {
        return this.menuOpen;
    }

    public void toggleMenu() {
        if (menuOpen) {
            closeMenuIfOpen();
        } else {
            openMenu();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // scale goes from 0 with the menu open (l=0) to 1 with it hidden (l=contentWidth).
        // Example: l=465, width 930 gives scale 0.5, menu scale 0.85, alpha 0.8, content scale
        // 0.9.
        float scale = l * 1.0f / contentWidth;
        float rightScale = 1 - 0.3f * scale;
        float leftScale = 0.8f + 0.2f * scale;
        com.nineoldandroids.view.ViewHelper.setScaleX(menuView, rightScale);
        com.nineoldandroids.view.ViewHelper.setScaleY(menuView, rightScale);
        com.nineoldandroids.view.ViewHelper.setAlpha(menuView, 0.6f + 0.4f * (1 - scale));
        // Moves the menu right by up to 0.7 of its width as it hides, so it appears to stay behind
        // the content.
        com.nineoldandroids.view.ViewHelper.setTranslationX(menuView, 0.7f * scale * contentWidth);
        // Content scales about its left edge and vertical middle, shrinking to 0.8 as the menu
        // opens.
        com.nineoldandroids.view.ViewHelper.setPivotX(contentView, 0.0f);
        com.nineoldandroids.view.ViewHelper.setPivotY(contentView, contentView.getHeight() / 2);
        com.nineoldandroids.view.ViewHelper.setScaleX(contentView, leftScale);
        com.nineoldandroids.view.ViewHelper.setScaleY(contentView, leftScale);
    }

    /**
     * Read only by onTouchEvent; onInterceptTouchEvent ignores it.
     */
    public void setDisallowIntercept(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
    }
}
