/*
 * Answers whether a vertically scrolling view is at its top or has no items, and flings it;
 * AdapterView, ScrollView, RecyclerView and WebView are handled. Every call resolves the target
 * again, and a set provider wins over the view set directly, so the target can change between
 * calls. isAtTop dispatches on the view's runtime type to a per-type static check. fling uses the
 * native fling where one exists and falls back to a timed smooth scroll for lists below API 21.
 */
package com.netease.bimdesk.ui.view.widget;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ScrollView;

public class ScrollHelper {

    private View scrollableView;
    private ScrollableViewProvider provider;
    /**
     * Read once at construction, this only chooses which AbsListView scrolling call fling uses.
     */
    private int sdkVersion = Build.VERSION.SDK_INT;

    public interface ScrollableViewProvider {
        View getScrollableView();
    }

    public void setProvider(ScrollableViewProvider provider) {
        this.provider = provider;
    }

    public void setScrollableView(View scrollableView) {
        this.scrollableView = scrollableView;
    }

    /**
     * If a provider is set, the directly set view is ignored, even when it is non-null.
     */
    private View resolveScrollableView() {
        if (provider == null) {
            return scrollableView;
        }
        return provider.getScrollableView();
    }

    /**
     * A null target returns false, while a view of any other type throws IllegalStateException
     * instead of returning a value.
     */
    public boolean isAtTop() {
        View scrollableView = resolveScrollableView();

        if (scrollableView == null) {
            return false;
        } else if (scrollableView instanceof AdapterView) {
            AdapterView absListView = (AdapterView) scrollableView;
            return isAdapterAtTop(absListView);
        } else if (scrollableView instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) scrollableView;
            return isScrollViewAtTop(scrollView);
        } else if (scrollableView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) scrollableView;
            return isRecyclerAtTop(recyclerView);
        } else if (scrollableView instanceof WebView) {
            WebView webView = (WebView) scrollableView;
            return isWebViewAtTop(webView);
        } else {
            throw new IllegalStateException("scrollableView must be a instance of AdapterView|ScrollView|RecyclerView");
        }
    }

    /**
     * Only LinearLayoutManager and its subclasses are examined, so any other layout manager always
     * yields false. With no children the list counts as at the top.
     */
    private static boolean isRecyclerAtTop(RecyclerView scrollableView) {
        if (scrollableView == null) {
            return false;
        }

        RecyclerView.LayoutManager layoutManager = scrollableView.getLayoutManager();

        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int position = linearLayoutManager.findFirstVisibleItemPosition();
            View firstVisibleChild = scrollableView.getChildAt(0);

            if (firstVisibleChild == null) {
                return true;
            }

            int top = firstVisibleChild.getTop();
            // The top is reached only when adapter position 0 is first and its top edge is at or
            // below its top margin. For example, with topMargin 8, a top of 8 gives true, and a
            // top of -4 (scrolled by 12) gives false.
            if (position == 0) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) firstVisibleChild.getLayoutParams();
                if (top >= params.topMargin) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * This casts the resolved view to RecyclerView, so any other non-null type throws
     * ClassCastException. A missing adapter or zero items returns true.
     */
    public boolean isEmpty() {
        RecyclerView recyclerView = (RecyclerView) resolveScrollableView();

        if (recyclerView == null) {
            return false;
        }

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        return adapter == null || adapter.getItemCount() == 0;
    }

    private static boolean isAdapterAtTop(AdapterView absListView) {
        if (absListView == null) {
            return false;
        }

        int position = absListView.getFirstVisiblePosition();
        View firstVisibleChild = absListView.getChildAt(0);

        if (firstVisibleChild == null) {
            return true;
        }

        int top = firstVisibleChild.getTop();
        // This is stricter than the RecyclerView check because the child's top must be exactly 0.
        // A first child resting at top 10, for instance, returns false.
        return position == 0 && firstVisibleChild != null && top == 0;
    }

    private static boolean isScrollViewAtTop(ScrollView scrollView) {
        // A negative scrollY, as during overscroll, still counts as the top.
        return scrollView != null && scrollView.getScrollY() <= 0;
    }

    private static boolean isWebViewAtTop(WebView webView) {
        return webView != null && webView.getScrollY() <= 0;
    }

    /**
     * distance and duration are used only for AbsListView below API 21, and in that case velocityY
     * is ignored. RecyclerView and WebView fling only vertically, and null or other view types are
     * left untouched. NewApi is suppressed because AbsListView.fling is guarded by the sdkVersion
     * check.
     */
    @SuppressLint("NewApi")
    public void fling(int velocityY, int distance, int duration) {
        View scrollableView = resolveScrollableView();
        if (scrollableView instanceof AbsListView) {
            AbsListView absListView = (AbsListView) scrollableView;
            if (sdkVersion >= 21) {
                absListView.fling(velocityY);
            } else {
                absListView.smoothScrollBy(distance, duration);
            }
        } else if (scrollableView instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) scrollableView;
            scrollView.fling(velocityY);
        } else if (scrollableView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) scrollableView;
            recyclerView.fling(0, velocityY);
        } else if (scrollableView instanceof WebView) {
            WebView webView = (WebView) scrollableView;
            webView.flingScroll(0, velocityY);
        }
    }

}
