/*
 * Fragment that lists a project's file records in a load-more list. onCreate injects the
 * presenter, and onCreateView reads project_id from the host intent and posts loadData, which asks
 * the presenter for the first page. The presenter answers through showFirstPage, showNextPage or
 * showToast. The start cursor kept in fileRecord drives each further page, and loadingMore blocks
 * a second request while one is pending. A host activity that is a PageHeightListener is told
 * through onPageHeightChanged whether page 0 has records.
 */
package com.netease.bimdesk.ui.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.bimdesk.R;
import com.netease.bimdesk.data.entity.FileRecordDTO;
import com.netease.bimdesk.ui.di2.FileRecordComponentImpl;
import com.netease.bimdesk.ui.di2.FileRecordFragmentComponent;
import com.netease.bimdesk.ui.presenter.FileRecordPresenter;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.activity.base.BasePageFragment;
import com.netease.bimdesk.ui.view.adapter.OperationRecordAdapter;
import com.netease.bimdesk.ui.view.contract.BaseView;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.DynamicViewPager;
import com.netease.bimdesk.ui.view.widget.LoadMoreRecyclerView;
import com.netease.bimdesk.util.CollectionUtils;

/**
 * Page 0 of the record pager: the project's file records, paged like ProjectRecordFragment.
 */
public class FileRecordFragment extends BasePageFragment implements BaseView {

    /**
     * Set by the component's inject call in onCreate, so it is available from then until
     * onDestroy.
     */
    FileRecordPresenter presenter;

    private BimLoadStateView mBimLoadStateView;
    private LoadMoreRecyclerView mRecyclerView;
    private String projectId;
    private FileRecordDTO fileRecord;
    private OperationRecordAdapter adapter;
    private DynamicViewPager.PageHeightListener pageListener;
    // The event type asked for: file events are 11xxxx (ProjectRecordFragment's 10 are the project's).
    private final String pageSize = String.valueOf(11);
    /**
     * True from a load-more request until showNextPage, showError or showToast runs; loadData also
     * resets it.
     */
    private boolean loadingMore;

    public static FileRecordFragment newInstance() {
        return new FileRecordFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FileRecordComponentImpl.builder()
                .setAppComponent(getAppComponent())
                .setModule(new FileRecordFragmentComponent.FileRecordFragmentModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the project record layout; only its load state view and recycler view are used
        // here.
        View rootView = inflater.inflate(R.layout.project_record_fragment, container, false);
        mBimLoadStateView = (BimLoadStateView) rootView.findViewById(R.id.bim_load_state_view);
        mRecyclerView = (LoadMoreRecyclerView) rootView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OperationRecordAdapter((BaseActivity) getActivity());
        mRecyclerView.setAdapterWithLoadMore(adapter, true);
        mRecyclerView.setLoadMoreListener(loadMoreListener);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            projectId = intent.getStringExtra("project_id");
            if (!TextUtils.isEmpty(projectId)) {
                // Posting defers the first request until after onCreateView has returned. Nothing
                // loads when the intent has no project_id.
                mBimLoadStateView.post(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                });
            }
        }
        return rootView;
    }

    private void loadData() {
        loadingMore = false;
        hideInitialView();
        // Sends (0, 0) while loading, the same values showFirstPage sends for an empty result.
        pageListener.onPageHeightChanged(0, 0);
        // Passes null where loadMoreRecords passes the start cursor, so this asks for the first
        // page; the other arguments match loadMoreRecords.
        presenter.refreshRecords(projectId, "", pageSize, null, 20);
    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    public void showFirstPage(FileRecordDTO records) {
        fileRecord = records;
        // true replaces all rows, so a refresh never mixes with earlier pages.
        adapter.setRecords(records.getList(), true);
        if (records.getList().isEmpty()) {
            mRecyclerView.showLoadMoreReady();
            mBimLoadStateView.showEmptyText("暂无文件记录");
            pageListener.onPageHeightChanged(0, 0);
        } else {
            // Sends 1 once at least one record is shown, against 0 for an empty list.
            pageListener.onPageHeightChanged(0, 1);
        }
        mRecyclerView.refreshData();
    }

    public void showNextPage(FileRecordDTO records) {
        loadingMore = false;
        // Keeps the latest response, because its start value is the cursor for the next request.
        fileRecord = records;
        mRecyclerView.showLoadMoreReady();
        // false appends this page below the rows already shown.
        adapter.setRecords(records.getList(), false);
        if (CollectionUtils.isEmpty(records.getList())) {
            // An empty page is taken as the end of the records.
            mRecyclerView.setNoMoreText("没有更多了");
            mRecyclerView.showNoMoreData();
        } else {
            mRecyclerView.refreshData();
        }
    }

    private LoadMoreRecyclerView.OnLoadMoreListener loadMoreListener = new LoadMoreRecyclerView.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Skips the request while one is pending, before the first page has arrived, when the
            // last response has no start cursor, or when there is no project id.
            if (loadingMore || fileRecord == null || TextUtils.isEmpty(fileRecord.getStart())
                    || TextUtils.isEmpty(projectId)) {
                return;
            }
            loadingMore = true;
            mRecyclerView.showLoadMoreFinished();
            // The start cursor is parsed as a long, so a non-numeric value throws
            // NumberFormatException here.
            presenter.loadMoreRecords(projectId, "", pageSize, Long.parseLong(fileRecord.getStart()), 20);
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements the listener is kept. loadData and showFirstPage call
        // pageListener without a null check, so the host activity needs to implement it.
        if (context instanceof DynamicViewPager.PageHeightListener) {
            pageListener = (DynamicViewPager.PageHeightListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached activity is no longer referenced.
        pageListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes the end of the fragment's life on to the presenter.
        presenter.onDestroy();
    }

    /**
     * Makes the load state view visible with its loading indicator; loadData calls this at the
     * start of each refresh.
     */
    @Override
    public void hideInitialView() {
        mBimLoadStateView.setVisibility(View.VISIBLE);
        mBimLoadStateView.showLoading();
    }

    /**
     * Hides the state view with INVISIBLE, which keeps its layout space, and calls
     * showLoadMoreReady on the list.
     */
    @Override
    public void showLoadingState() {
        hideLoading();
        showInitialView();
        mBimLoadStateView.setVisibility(View.INVISIBLE);
        mRecyclerView.showLoadMoreReady();
    }

    @Override
    public void hideLoadingState() {
    }

    /**
     * Presenter messages are shown in the load state view with a retry action instead of a toast.
     * Retry restarts from the first page through loadData, and clearing loadingMore lets load more
     * run again.
     */
    @Override
    public void showToast(String message) {
        loadingMore = false;
        mBimLoadStateView.setVisibility(View.VISIBLE);
        mBimLoadStateView.showLoadErrorWithRetry(message, new BimLoadStateView.RetryListener() {
            @Override
            public void onRetry() {
                loadData();
            }
        });
    }

    @Override
    public void showError(String errorMessage) {
        // Only releases the load-more guard; no message is shown.
        loadingMore = false;
    }

    @Override
    public void showEmptyView() {
    }
}
