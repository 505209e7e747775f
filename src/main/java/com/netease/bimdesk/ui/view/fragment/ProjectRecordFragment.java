/*
 * Shows a project's operation records in a load-more list placed inside a DynamicViewPager page.
 * The page height is reported to the host activity when the activity implements
 * PageHeightListener. Views are bound and set up in onCreateView, and when the host intent has a
 * project id, the first load is posted to run later. The presenter fills the list through
 * showRecords for the first page and appendRecords for later pages. The next cursor comes from the
 * start string of the latest response, and the loadingMore flag blocks overlapping load-more
 * requests until a page, an error or a toast clears it.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.data.entity.FileRecordDTO;
import com.netease.bimdesk.ui.di2.ProjectRecordComponent;
import com.netease.bimdesk.ui.di2.ProjectRecordFragmentComponent;
import com.netease.bimdesk.ui.presenter.ProjectRecordPresenter;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.activity.base.BasePageFragment;
import com.netease.bimdesk.ui.view.adapter.OperationRecordAdapter;
import com.netease.bimdesk.ui.view.contract.BaseView;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.DynamicViewPager;
import com.netease.bimdesk.ui.view.widget.LoadMoreRecyclerView;

import java.util.Map;

import javax.inject.Inject;

public class ProjectRecordFragment extends BasePageFragment implements BaseView {

    @BindView(R.id.bim_load_state_view)
    BimLoadStateView mBimLoadStateView;

    @BindView(R.id.recycler_view)
    LoadMoreRecyclerView mRecyclerView;

    @Inject
    ProjectRecordPresenter presenter;

    private String projectId;
    /**
     * Holds the latest response; its start value is the cursor for the next page, and an empty
     * start stops paging.
     */
    private FileRecordDTO fileRecord;
    private OperationRecordAdapter adapter;

    private DynamicViewPager.PageHeightListener pageListener;
    /**
     * Page size sent to the presenter as the string "10".
     */
    private final String pageSize = String.valueOf(10);
    /**
     * True while a load-more request is pending, so repeated scroll triggers send only one
     * request.
     */
    private boolean loadingMore;

    public static ProjectRecordFragment newInstance() {
        ProjectRecordFragment fragment = new ProjectRecordFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponent();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.project_record_fragment, container, false);
        // Keeps the Unbinder in the base class's field so the bindings can be released later.
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initComponent() {
        ProjectRecordComponent.builder()
                .appComponent(getAppComponent())
                .projectRecordFragmentModule(new ProjectRecordFragmentComponent.ProjectRecordFragmentModule(this))
                .build()
                .inject(this);
    }

    private void initViews() {
        DebugLog.debugWithTag("ProjectRecord", "FileRecordPresenter# " + presenter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new OperationRecordAdapter((BaseActivity) getActivity());
        mRecyclerView.setAdapterWithLoadMore(adapter, true);
        mRecyclerView.setLoadMoreListener(loadMoreListener);


        Intent intent = getActivity().getIntent();
        if (intent != null) {
            projectId = intent.getStringExtra("project_id");
            if (!TextUtils.isEmpty(projectId)) {
                // Posting defers the first load until the views are attached, so the load runs
                // after onCreateView has returned.
                mBimLoadStateView.post(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                });
            }
        }
    }

    /**
     * Resets the paging flag, shows the loading state, reports the same page-height pair (1, 0)
     * used for an empty list, and requests the first page with an empty second argument and a null
     * cursor.
     */
    private void loadData() {
        loadingMore = false;
        hideInitialView();
        pageListener.onPageHeightChanged(1,0);
        presenter.loadRecords(projectId, "", pageSize, null, 20);
    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /**
     * Replaces the list with the first page (true flag) and keeps the response for paging. An
     * empty page shows the empty text and reports (1, 0); otherwise (1, 1) is reported. A null
     * response is ignored.
     */
    public void showRecords(FileRecordDTO resourceDTO) {
        if (resourceDTO == null) {
            return;
        }
        fileRecord = resourceDTO;
        adapter.setRecords(resourceDTO.getList(), true);
        if (resourceDTO.getList().isEmpty()) {
            mRecyclerView.showLoadMoreReady();
            mBimLoadStateView.showEmptyText("暂无项目记录");
            pageListener.onPageHeightChanged(1,0);
        } else {
            pageListener.onPageHeightChanged(1,1);
        }
        mRecyclerView.refreshData();
    }

    /**
     * Clears loadingMore even when the response is null, so paging can be tried again. It appends
     * with the false flag, and an empty page switches the footer to no more data.
     */
    public void appendRecords(FileRecordDTO resourceDTO) {
        loadingMore = false;
        fileRecord = resourceDTO;
        mRecyclerView.showLoadMoreReady();
        if (resourceDTO == null) {
            return;
        }
        adapter.setRecords(resourceDTO.getList(), false);
        if (CollectionUtils.isEmpty(resourceDTO.getList())) {
            mRecyclerView.setNoMoreText("没有更多了");
            mRecyclerView.showNoMoreData();
        } else {
            mRecyclerView.refreshData();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // pageListener is only set when the host implements the interface, and it is cleared on
        // detach.
        if (context instanceof DynamicViewPager.PageHeightListener) {
            pageListener = (DynamicViewPager.PageHeightListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        pageListener = null;
    }

    /**
     * Skips the request when one is already pending, when nothing has loaded yet, or when the last
     * start is empty. Otherwise it parses start as a long cursor: "12345" becomes 12345L, and that
     * value is passed to loadMoreRecords.
     */
    private LoadMoreRecyclerView.OnLoadMoreListener loadMoreListener = new LoadMoreRecyclerView.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            if (loadingMore || fileRecord == null
                    || TextUtils.isEmpty(fileRecord.getStart())) {
                return;
            }
            loadingMore = true;
            mRecyclerView.showLoadMoreFinished();
            if (!TextUtils.isEmpty(projectId)) {
                presenter.loadMoreRecords(projectId, "", pageSize,
                        Long.parseLong(fileRecord.getStart()),
                        20);
            }
        }
    };

    @Override
    protected void onVisibleAndResumed() {
        super.onVisibleAndResumed();
        StatisUtils.track("01175", (Map) null);
    }

    @Override
    public void hideInitialView() {
        mBimLoadStateView.setVisibility(View.VISIBLE);
        mBimLoadStateView.showLoading();
    }

    @Override
    public void hideLoadingState() {

    }

    @Override
    public void showError(String errorMessage) {
        loadingMore = false;
    }

    @Override
    public void showToast(String message) {
        loadingMore = false;
        mBimLoadStateView.setVisibility(View.VISIBLE);
        mBimLoadStateView.showLoadErrorWithRetry(message, new BimLoadStateView.RetryListener() {
            @Override
            public void onRetry() {
                if (!TextUtils.isEmpty(projectId)) {
                    loadData();
                }
            }
        });

    }

    @Override
    public void showLoadingState() {
        hideLoading();
        showInitialView();
        mBimLoadStateView.setVisibility(View.INVISIBLE);
        mRecyclerView.showLoadMoreReady();
    }

    @Override
    public void showEmptyView() {

    }
}
