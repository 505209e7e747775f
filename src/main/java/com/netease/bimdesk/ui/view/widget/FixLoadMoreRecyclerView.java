/*
 * RecyclerView with paging support. It wraps the caller's adapter in a HeaderFooterAdapter and can
 * append a LoadMoreView footer plus a scroll listener. The listener fires LoadMoreListener once
 * the user nears the end of the list. The loadState field cycles through 183 (set by showNormal
 * and resetLoadState), 135 (set by showLoading) and 537 (set by showNoMore), and it keeps
 * onLoadMore from firing twice. Callers must use setAdapterWithLoadMore, because setAdapter
 * throws, and must set a linear layout manager, which the scroll listener reads.
 */
package com.netease.bimdesk.ui.view.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.netease.bimdesk.R;

public class FixLoadMoreRecyclerView
extends RecyclerView {
    /**
     * The wrapper that is actually attached to the RecyclerView; it stays null until
     * setAdapterWithLoadMore runs.
     */
    private HeaderFooterAdapter<RecyclerView.Adapter> headerAdapter;
    /**
     * Kept typed as LinearLayoutManager so the scroll listener can ask for the last visible
     * position.
     */
    private LinearLayoutManager layoutManager;
    private RecyclerView.Adapter innerAdapter;
    private LoadMoreListener loadMoreListener;
    /**
     * Last visible position seen by the scroll listener; a scroll that leaves it unchanged is
     * ignored.
     */
    private int lastVisiblePosition;
    /**
     * Starts at 183, the same value showNormal and resetLoadState set.
     */
    private int loadState = 183;
    /**
     * How many items before the last inner item the load should trigger.
     */
    private int loadFromBottomOffset = 1;

    public FixLoadMoreRecyclerView(Context context) {
        super(context);
    }

    public FixLoadMoreRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public FixLoadMoreRecyclerView(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
    }

    /**
     * The wrapper must exist before addLoadMoreFooter, because the footer is added to it; the
     * wrapper, not the inner adapter, goes to super.
     */
    public void setAdapterWithLoadMore(RecyclerView.Adapter adapter, boolean enableLoadMore) {
        this.innerAdapter = adapter;
        this.headerAdapter = new HeaderFooterAdapter<>(adapter);
        this.addLoadMoreFooter(enableLoadMore);
        super.setAdapter(this.headerAdapter);
    }

    @Deprecated
    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        throw new IllegalStateException("do not use 'setAdapter(adapter)', use 'setAdapter(adapter, isLoadMoreNeed)' instead.");
    }

    @Override
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        // GridLayoutManager extends LinearLayoutManager, so it is rejected explicitly here. Any
        // other layout manager that isn't linear fails the cast below with a ClassCastException.
        if (layoutManager == null || layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
            throw new IllegalArgumentException("Invalid layout manager, operation ignored : must be a 'direct instance' of LinearLayout!");
        }
        this.layoutManager = (LinearLayoutManager)layoutManager;
        super.setLayoutManager(layoutManager);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return this.innerAdapter;
    }

    public int getHeaderCount() {
        return this.headerAdapter != null ? this.headerAdapter.getHeaderCount() : 0;
    }

    public void notifyDataChanged() {
        if (this.headerAdapter != null) {
            this.headerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The position is handed to the wrapper unchanged.
     */
    public void notifyDataItemChanged(int position) {
        if (this.headerAdapter != null) {
            this.headerAdapter.notifyItemChanged(position);
        }
    }

    public void notifyDataItemRemoved(int position) {
        if (this.headerAdapter != null) {
            this.headerAdapter.notifyItemRemoved(position);
        }
    }

    /**
     * Ignored while already loading or in no-more state. Once in no-more state, the view stays
     * there until resetLoadState is called.
     */
    public void showLoading() {
        if (this.loadState == 135 || this.loadState == 537) {
            return;
        }
        this.loadState = 135;
        if (this.headerAdapter.getFooter(0) != null) {
            ((LoadMoreView)this.headerAdapter.getFooter(0)).showLoading();
        }
    }

    public void showNormal() {
        if (this.loadState == 183 || this.loadState == 537) {
            return;
        }
        this.loadState = 183;
        if (this.headerAdapter.getFooter(0) != null) {
            ((LoadMoreView)this.headerAdapter.getFooter(0)).hide();
        }
    }

    /**
     * Unlike the other state setters, this always applies, even when the view is already in
     * no-more state.
     */
    public void showNoMore() {
        this.loadState = 537;
        if (this.headerAdapter.getFooter(0) != null) {
            ((LoadMoreView)this.headerAdapter.getFooter(0)).showNoMore();
        }
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * The only way to leave the no-more state; it also null-checks the wrapper, so it is safe to
     * call before an adapter is set.
     */
    public void resetLoadState() {
        this.loadState = 183;
        if (this.headerAdapter != null && this.headerAdapter.getFooter(0) != null) {
            ((LoadMoreView)this.headerAdapter.getFooter(0)).hide();
        }
    }

    public void setLoadFromBottomOffset(int offset) {
        this.loadFromBottomOffset = offset;
    }

    public void setNoMoreText(String text) {
        if (this.getAdapter() == null || this.headerAdapter.getFooter(0) == null) {
            throw new IllegalStateException("you must set adapter first before setNoMoreText");
        }
        ((LoadMoreView)this.headerAdapter.getFooter(0)).setNoMoreText(text);
    }

    private void addLoadMoreFooter(boolean isLoadMoreNeed) {
        if (isLoadMoreNeed) {
            LoadMoreView loadMoreView = new LoadMoreView(this.getContext());
            // Width -1 is MATCH_PARENT; the height comes from a dimension resource.
            loadMoreView.setLayoutParams(new RelativeLayout.LayoutParams(-1, this.getResources().getDimensionPixelOffset(R.dimen.load_more_height_size)));
            this.headerAdapter.addFooter(loadMoreView);
            this.addOnScrollListener(new RecyclerView.OnScrollListener(){

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    int newLastVisiblePos = FixLoadMoreRecyclerView.this.layoutManager.findLastVisibleItemPosition();
                    if (FixLoadMoreRecyclerView.this.lastVisiblePosition != newLastVisiblePos) {
                        FixLoadMoreRecyclerView.this.lastVisiblePosition = newLastVisiblePos;
                    }
                    else {
                        return;
                    }
                    // Reapplies no-more on each new position so the footer keeps showing that
                    // message.
                    if (FixLoadMoreRecyclerView.this.loadState == 537) {
                        FixLoadMoreRecyclerView.this.showNoMore();
                        return;
                    }
                    // Example: with 20 inner items and an offset of 1, loading triggers once the
                    // last visible position reaches 18. showLoading runs first, so later scrolls
                    // see 135 and don't call onLoadMore again.
                    if (newLastVisiblePos >= FixLoadMoreRecyclerView.this.innerAdapter.getItemCount() - 1 - FixLoadMoreRecyclerView.this.loadFromBottomOffset && FixLoadMoreRecyclerView.this.loadState != 135 && FixLoadMoreRecyclerView.this.loadMoreListener != null) {
                        FixLoadMoreRecyclerView.this.showLoading();
                        FixLoadMoreRecyclerView.this.loadMoreListener.onLoadMore();
                    }
                    // When the wrapper's last item, the footer, becomes visible, it switches to
                    // loading even if no listener is set.
                    if (newLastVisiblePos >= FixLoadMoreRecyclerView.this.headerAdapter.getItemCount() - 1) {
                        FixLoadMoreRecyclerView.this.showLoading();
                    }
                }
            });
        }
    }

    /**
     * After onLoadMore, state stays 135 and blocks new triggers until showNormal, showNoMore or
     * resetLoadState is called.
     */
    public static interface LoadMoreListener {
        public void onLoadMore();
    }

}
