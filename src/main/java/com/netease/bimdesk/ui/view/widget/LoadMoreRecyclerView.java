package com.netease.bimdesk.ui.view.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.netease.bimdesk.R;

/**
 * RecyclerView with load-more function
 * <p/>
 * note that it supports 'LinearLayoutManager' only
 * <p/>
 * <p/>
 * {@link #setAdapter(android.support.v7.widget.RecyclerView.Adapter)} is not available,
 * use <br>
 * 'setAdapterWithLoadMore(adapter, loadMoreNeed)' instead
 */
public class LoadMoreRecyclerView extends RecyclerView {

    private HeaderFooterAdapter<Adapter> headerFooterAdapter;
    private OnLoadMoreListener loadMoreListener;
    private LinearLayoutManager linearLayoutManager;
    private Adapter dataAdapter;

    private static final int LOADING_FINISHED = 0x0087;
    private static final int LOADING_FINISHED_READY = 0x00B7;
    private static final int NO_MORE_DATA = 0x0219;

    /**
     * <p/>
     * loadFromBottomOffset
     * <p/>
     * <p/>
     * defaults to 1, that is :
     * move to 'second last item' (lastest - 1) to trigger
     * onLoadMore() (if has)
     * <p/>
     * <p/>
     * for example :
     * call 'setLoadFromBottomOffset(3)', user scrolls to
     * (lastest - 3), it will trigger to call onLoadMore();
     * <p/>
     * <p/>
     * loadFromBottomOffset is used for load more data
     * BEFORE the list really reaches its end
     * <p/>
     */
    private int loadFromBottomOffset = 1;

    private int loadState = LOADING_FINISHED_READY;

    private int lastVisiblePosition;

    public LoadMoreRecyclerView(Context context) {
        super(context);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * note : use 'setAdapterWithLoadMore(adapter, loadMoreNeed)' instead.
     */
    @Deprecated
    @Override
    public void setAdapter(Adapter adapter) {
        throw new IllegalStateException("do not use 'setAdapter(adapter)', use 'setAdapter(adapter, isLoadMoreNeed)' instead.");
    }

    /**
     * a override Recyclerview set adapter with option to swithch-on/off load-more
     *
     * @param adapter      to be set
     * @param loadMoreNeed if need load-more function ; 'setLoadMoreListener(loadMoreListener)' maybe needed too
     */
    public void setAdapterWithLoadMore(Adapter adapter, boolean loadMoreNeed) {
        // getAdapter() returns this unwrapped adapter, while positions passed to refreshItem and
        // removeItem refer to the wrapper, which includes headers.
        this.dataAdapter = adapter;
        this.headerFooterAdapter = new HeaderFooterAdapter<>(adapter);

        addLoadMoreFooter(loadMoreNeed);

        super.setAdapter(headerFooterAdapter);
    }

    /**
     * LoadMore is only for LinearLayoutManager
     */
    @Override
    public void setLayoutManager(LayoutManager layout) {
        // Grid and staggered managers are rejected here; any other non-LinearLayoutManager fails
        // on the cast below.
        if (layout == null || layout instanceof GridLayoutManager || layout instanceof StaggeredGridLayoutManager) {
            throw new IllegalArgumentException("Invalid layout manager, operation ignored : must be a 'direct instance' of LinearLayout!");
        }

        this.linearLayoutManager = (LinearLayoutManager) layout;

        super.setLayoutManager(layout);
    }

    /**
     * return wrapped 'data' adapter
     */
    @Override
    public Adapter getAdapter() {
        return dataAdapter;
    }

    /**
     * return number of header
     */
    public int getHeaderCount() {
        return headerFooterAdapter != null ? headerFooterAdapter.getHeaderCount() : 0;
    }

    /**
     * wrapper method to refresh all data
     */
    public void refreshData() {
        if (headerFooterAdapter != null) {
            headerFooterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * wrapper method to refresh the data [position]
     */
    public void refreshItem(int position) {
        if (headerFooterAdapter != null) {
            headerFooterAdapter.notifyItemChanged(position);
        }
    }

    /**
     * wrapper method to remove item at [position]
     */
    public void removeItem(int position) {
        if (headerFooterAdapter != null) {
            headerFooterAdapter.notifyItemRemoved(position);
        }
    }

    /**
     * not use primely ; called internal when loading 'more'
     */
    public void showLoadMoreFinished() {
        // LOADING_FINISHED shows the footer's loading state; NO_MORE_DATA blocks this until
        // resetLoadState(). All show* methods need setAdapterWithLoadMore called first.
        if (loadState != LOADING_FINISHED && loadState != NO_MORE_DATA) {
            loadState = LOADING_FINISHED;
            if (headerFooterAdapter.getFooter(0) != null) {
                ((LoadMoreView) headerFooterAdapter.getFooter(0)).showLoading();
            }
        }
    }

    /**
     * not use primely ; mainly use internal
     */
    public void showLoadMoreReady() {
        if (loadState != LOADING_FINISHED_READY && loadState != NO_MORE_DATA) {
            loadState = LOADING_FINISHED_READY;
            if (headerFooterAdapter.getFooter(0) != null) {
                ((LoadMoreView) headerFooterAdapter.getFooter(0)).hide();
            }
        }
    }

    /**
     * not use primely ; mainly use internal
     */
    public void showNoMoreData() {
        loadState = NO_MORE_DATA;
        if (headerFooterAdapter.getFooter(0) != null) {
            ((LoadMoreView) headerFooterAdapter.getFooter(0)).showNoMore();
        }
    }

    /**
     * reset the state to allow LoadMore
     */
    public void resetLoadState() {
        if (this.loadState == NO_MORE_DATA) {
            this.loadState = LOADING_FINISHED;
        }
        showLoadMoreReady();
    }

    /**
     * set loadMoreListener for 'onLoadMore()' ,called loadMore
     */
    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * set how many items left to call 'loadMore()' ,
     * read above {@link #loadFromBottomOffset}
     */
    public void setLoadFromBottomOffset(int offset) {
        this.loadFromBottomOffset = offset;
    }

    /**
     * set the text to show when 'no more data'
     */
    public void setNoMoreText(String none_more_text) {
        // Requires an adapter set with loadMoreNeed true, so that the footer exists.
        if (getAdapter() != null && headerFooterAdapter.getFooter(0) != null) {
            ((LoadMoreView) headerFooterAdapter.getFooter(0)).setNoMoreText(none_more_text);
        } else {
            throw new IllegalStateException("you must set adapter first before setNoMoreText");
        }
    }

    private void addLoadMoreFooter(boolean should_use_load_more) {
        if (should_use_load_more) {
            LoadMoreView loadMoreView = new LoadMoreView(getContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelOffset(R.dimen.load_more_height_size));
            loadMoreView.setLayoutParams(params);
            this.headerFooterAdapter.addFooter(loadMoreView);
            // The scroll listener holds the load-more logic and is added only when the footer is
            // used.
            addOnScrollListener(new OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    int currentPosition = linearLayoutManager.findLastVisibleItemPosition();
                    // Acts only when the last visible position changes, so scrolling within the
                    // same item does nothing.
                    if (lastVisiblePosition != currentPosition) {
                        lastVisiblePosition = currentPosition;
                    } else {
                        return;
                    }
                    if (loadState == NO_MORE_DATA) {
                        showNoMoreData();
                        return;
                    }
                    // Example: 20 data items and offset 1 trigger at position 18 and after. Each
                    // new position past the threshold calls onLoadMore again, so the listener must
                    // handle repeated calls.
                    if (currentPosition >= dataAdapter.getItemCount() - 1 - loadFromBottomOffset) {
                        if (loadMoreListener != null) {
                            loadMoreListener.onLoadMore();
                        }
                    }
                    // The footer is visible only when the wrapper's last item, the footer, is on
                    // screen.
                    if (currentPosition >= headerFooterAdapter.getItemCount() - 1) {
                        showLoadMoreFinished();
                    } else {
                        showLoadMoreReady();
                    }
                }
            });
        }
    }

    public interface OnLoadMoreListener {

        /**
         * inner 'onScroll' trigger this method to load data more
         */
        void onLoadMore();
    }
}
