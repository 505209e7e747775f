/*
 * Shows one paged list of notices with pull-to-refresh; every request to the injected presenter
 * uses the type string "10". onCreate injects the dependencies, onCreateView inflates and binds,
 * and onViewCreated configures the list, so the adapter and presenter exist before the views use
 * them. First-page loads come from onVisible, a pull-to-refresh, the retry action or a push event
 * whose type starts with "10". The presenter answers through showNoticeList, which replaces the
 * list, and showMoreNotices, which supplies the next page. lastCursor, messages and loadingMore
 * hold the paging state that the load-more listener checks before each request.
 */
package com.netease.bimdesk.ui.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.data.entity.NoticesMessageDTO;
import com.netease.bimdesk.data.entity.PushMessageDTO;
import com.netease.bimdesk.ui.di2.DaggerNoticesProjectFragmentComponent;
import com.netease.bimdesk.ui.di2.NoticesProjectFragmentComponent;
import com.netease.bimdesk.ui.presenter.NoticesContentPresenter;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapter;
import com.netease.bimdesk.ui.view.activity.NoticesActivity;
import com.netease.bimdesk.ui.view.contract.MessageNoticeView;
import com.netease.bimdesk.ui.view.fragment.base.BaseFragment;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.LoadMoreRecyclerView;
import com.netease.bimdesk.ui.view.widget.PullToRefresh;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class NoticesProjectFragment extends BaseFragment implements MessageNoticeView {

    @Inject
    NoticesAdapter adapter;
    @BindView(R.id.recycler_view)
    LoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.pull_to_refresh)
    PullToRefresh mPullToRefresh;
    @BindView(R.id.bim_load_state_view)
    BimLoadStateView mBimLoadStateView;
    @Inject
    NoticesContentPresenter presenter;

    /**
     * Number of notices asked for per request.
     */
    private final int pageSize = 20;
    private long lastCursor = -1;/*默认是-1*/
    /**
     * Most recent list returned by the presenter. A null or empty value makes onVisible fetch and
     * keeps load-more from requesting.
     */
    private List<NoticesMessageDTO> messages;
    /**
     * Guards against overlapping next-page requests; showMoreNotices is the only place that clears
     * it.
     */
    private boolean loadingMore;

    @Override
    public void hideInitialView() {
        super.showLoading();
    }

    @Override
    public void hideLoadingState() {
        super.hideLoading();
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showError(String message) {
        // Errors are shown with the base class's toast, because this class's showToast override
        // has an empty body.
        super.showToast(message);
    }

    @Override
    public void showLoadingState() {
    }

    @Override
    public void showEmptyView() {

    }

    public NoticesProjectFragment() {
    }

    public static NoticesProjectFragment newInstance() {
        return new NoticesProjectFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView so initViews finds the adapter and presenter already injected.
        initInjector();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notices_card_fragment, container, false);
        // Attaches the loading overlay to the inflated root, which must be a ViewGroup for this
        // cast.
        initLoadingView(inflater, (ViewGroup) view);
        // The returned Unbinder is kept in the inherited unbinder field.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Subscribe
    public void onEventMainThread(final PushMessageDTO pushMessageDTO) {
        // Only event types beginning with "10" cause a reload; for example "10" and "1003" match,
        // while null, empty, "12" or "13" do not.
        if (pushMessageDTO != null && !TextUtils.isEmpty(pushMessageDTO.getEventType())
                && pushMessageDTO.getEventType().startsWith(String.valueOf(10))) {
            presenter.loadNotices("", null, String.valueOf(10), pageSize, null);
        }
    }

    private void initInjector() {
        DaggerNoticesProjectFragmentComponent
                .builder()
                .setAppModule(getAppComponent())
                .setNoticesProjectFragmentModule(new NoticesProjectFragmentComponent.NoticesProjectFragmentModule(this))
                .build()
                .inject(this);
    }

    private void initViews() {
        mPullToRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Lets a pull begin only when the recycler view, not the frame's content view, is
                // scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mRecyclerView.resetLoadState();
                presenter.loadNotices("", null, String.valueOf(10), pageSize, null);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapterWithLoadMore(adapter, true);
        mRecyclerView.setLoadMoreListener(loadMoreListener);
        // Loads at once only when the host NoticesActivity reports tab index 3; otherwise the
        // first fetch waits for onVisible. The cast fails under any other host activity.
        if (((NoticesActivity) getActivity()).getTabIndex() == 3) {
            onVisible();
        }
    }

    @Override
    public void onVisible() {
        // The statistics event fires on each call, whether or not a fetch follows.
        StatisUtils.track("14144", (Map) null);
        // No request is made when a list is already held, so revisiting this tab keeps the current
        // data.
        if (CollectionUtils.isEmpty(messages)) {
            showLoading();
            // Clears any earlier empty or error state before the loading indicator is shown.
            mBimLoadStateView.setVisibility(View.GONE);
            presenter.loadNotices("", null, String.valueOf(10), pageSize, null);
        }
    }

    @Override
    public void showNoticeTitle(String error) {
        // Shows the error with a retry action that asks for the first page again.
        mBimLoadStateView.showLoadErrorWithRetry(error, new BimLoadStateView.RetryListener() {
            @Override
            public void onRetry() {
                presenter.loadNotices("", null, String.valueOf(10), pageSize, null);
            }
        });
    }

    @Override
    public void showNoticeEmpty() {
        mBimLoadStateView.showInitEmpty(getString(R.string.notice_project_empty_tip));
    }

    @Override
    public void showNoticeList(List<NoticesMessageDTO> messageDTOList, long cursor) {
        // A null list is ignored. An empty list still becomes the stored list, sets the cursor and
        // clears the adapter contents.
        if (messageDTOList != null) {
            lastCursor = cursor;
            messages = messageDTOList;
            // The flag is true for first-page data here and false for next-page data in
            // showMoreNotices.
            adapter.setViewModels(messageDTOList, true);
            mRecyclerView.refreshData();
        }

    }

    @Override
    public void hideNoticeEmpty() {
        // Its only effect is to end the pull-to-refresh animation.
        mPullToRefresh.refreshComplete();
    }

    @Override
    public void showMoreNotices(List<NoticesMessageDTO> messageDTOList, long cursor) {
        // Cleared at the start so a later scroll can ask for more, whatever this reply contains.
        loadingMore = false;
        lastCursor = cursor;
        messages = messageDTOList;
        mRecyclerView.showLoadMoreReady();
        // A null or empty page ends paging with the no-more footer and does not change the
        // adapter.
        if (messageDTOList == null || messageDTOList.size() == 0) {
            mRecyclerView.showNoMoreData();
            mRecyclerView.setNoMoreText("没有更多了");
        } else {
            adapter.setViewModels(messageDTOList, false);
            mRecyclerView.refreshData();
        }
    }

    private LoadMoreRecyclerView.OnLoadMoreListener loadMoreListener = new LoadMoreRecyclerView.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The request is skipped while one is already in flight, before any list exists, or
            // while the cursor is negative, as it is at its initial -1. After a first page with
            // cursor 40, the request starts from 40.
            if (loadingMore)
                return;
            if (messages == null || messages.size() <= 0)
                return;
            if (lastCursor < 0)
                return;
            loadingMore = true;
            mRecyclerView.showLoadMoreFinished();
            // Asks for the page after lastCursor; the reply arrives in showMoreNotices.
            presenter.loadMoreNotices("", null, String.valueOf(10), pageSize, lastCursor);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base class finishes its own teardown.
        presenter.onDestroy();
    }
}
