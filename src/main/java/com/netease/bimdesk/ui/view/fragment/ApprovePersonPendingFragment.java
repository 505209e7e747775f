/*
 * Shows the current project's pending approval tasks in a paged list with pull-to-refresh, driven
 * by an injected presenter that calls back through the ApproveTaskPageView methods. Results arrive
 * through showApproveTasksWithTotal or showApproveTasks. The first replaces the list and pushes
 * the total to the parent ApprovePersonFragment, and the second also clears the load-more guard.
 * The tasks, lastId and loading fields carry the paging state between these calls. The fragment
 * must sit inside ApprovePersonFragment within a ProjectDetailHomeActivity, because it casts both.
 */
package com.netease.bimdesk.ui.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.data.entity.ApproveTaskDTO;
import com.netease.bimdesk.ui.di2.ApprovePersonPendingComponent;
import com.netease.bimdesk.ui.di2.ApprovePersonPendingFragmentComponent;
import com.netease.bimdesk.ui.presenter.ApproveTaskListPresenter;
import com.netease.bimdesk.ui.view.activity.ProjectDetailHomeActivity;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapter;
import com.netease.bimdesk.ui.view.contract.ApproveTaskPageView;
import com.netease.bimdesk.ui.view.fragment.base.BaseFragment;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.LoadMoreRecyclerView;
import com.netease.bimdesk.ui.view.widget.PullToRefresh;

import java.util.List;

public class ApprovePersonPendingFragment extends BaseFragment implements ApproveTaskPageView {

    @BindView(R.id.recycler_view)
    LoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.pull_to_refresh)
    PullToRefresh mPullToRefresh;
    @BindView(R.id.bim_load_state_view)
    BimLoadStateView mBimLoadStateView;
    @Inject
    ApproveTaskListPresenter presenter;
    @Inject
    NoticesAdapter adapter;
    /**
     * Holds the last list handed over by the presenter. A null or empty value blocks load-more and
     * also lets onVisible start a fresh refresh.
     */
    private List<ApproveTaskDTO> tasks;
    /**
     * The id sent to the presenter to fetch the page after it. A value of zero stops load-more.
     */
    private long lastId;
    private String projectId;
    /**
     * The page size sent with every refresh and load-more request.
     */
    private final int pageSize = 20;
    /**
     * Set when a load-more request starts and cleared only in showApproveTasks, so repeated
     * scroll-end events cannot send overlapping page requests.
     */
    private boolean loading;


    public static ApprovePersonPendingFragment newInstance() {
        return new ApprovePersonPendingFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.approve_list_fragment, container, false);
        // loadingView
        initLoadingViewWithBackground(inflater, (ViewGroup) view);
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

    private void injectDependencies() {
        ApprovePersonPendingComponent.builder()
                .appModule(getAppComponent())
                .viewModule(new ApprovePersonPendingFragmentComponent.ApprovePersonPendingFragmentModule(this))
                .build()
                .inject(this);
    }

    private void initViews() {
        // The project id comes from the host activity, so this cast fails unless the host is a
        // ProjectDetailHomeActivity. It must be read before onVisible below uses it.
        projectId = ((ProjectDetailHomeActivity) getActivity()).getProjectId();
        mPullToRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only when the recycler view is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resets the list's load-more state before asking for the first page again.
                // Refresh passes null where load-more passes lastId.
                mRecyclerView.resetLoadState();
                presenter.refresh(projectId, null, pageSize);
            }
        });
        mPullToRefresh.setBackgroundResource(R.color.white);
        // layout manager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // set adapter
        mRecyclerView.setAdapterWithLoadMore(adapter, true);
        mRecyclerView.setLoadMoreListener(loadMoreListener);

        mRecyclerView.setTag(2);
        // Called directly here so the first page loads as soon as the views exist.
        onVisible();
    }

    private LoadMoreRecyclerView.OnLoadMoreListener loadMoreListener = new LoadMoreRecyclerView.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // For example, after a first page of 20 tasks with lastId 57, a scroll to the end
            // sends loadMore(projectId, 57, 20) once. Further scrolls are ignored until
            // showApproveTasks clears loading.
            if (!loading && !CollectionUtils.isEmpty(tasks) && lastId != 0) {
                loading = true;
                mRecyclerView.showLoadMoreFinished();
                presenter.loadMore(projectId, lastId, pageSize);
            }
        }
    };

    @Override
    public void onVisible() {
        // Loads only when nothing is held yet, so returning to a filled list does not refetch. The
        // state view is hidden while the loading view is up.
        if (CollectionUtils.isEmpty(tasks)) {
            showLoading();
            mBimLoadStateView.setVisibility(View.GONE);
            presenter.refresh(projectId, null, pageSize);
        }
    }


    @Override
    public void showTaskTitle(String taskTitle) {
        // Shows the given text as an empty-state error whose retry runs the same first-page
        // refresh.
        mBimLoadStateView.showEmptyError(taskTitle, new BimLoadStateView.RetryListener() {
            @Override
            public void onRetry() {
                presenter.refresh(projectId, null, pageSize);

            }
        });
    }


    @Override
    public void showFilterKeyword(String keyword) {
        ApprovePersonFragment approvePersonFragment = (ApprovePersonFragment) getParentFragment();
        // Clears the parent's pending count first. It then shows the keyword as the empty text, or
        // the default pending-empty tip when the keyword is null or empty.
        approvePersonFragment.setPendingCount(0);
        if (TextUtils.isEmpty(keyword)) {
            mBimLoadStateView.showEmptyText(getString(R.string.approve_person_pending_empty_tip));
        } else {
            mBimLoadStateView.showEmptyText(keyword);
        }
    }

    @Override
    public void hideApproveTasks() {
        mPullToRefresh.refreshComplete();
    }

    @Override
    public void showApproveTasksWithTotal(List<ApproveTaskDTO> approveTaskDTOList, long total, long lastId) {
        // A null list leaves tasks, lastId, the adapter and the parent count all unchanged.
        if (approveTaskDTOList != null) {
            this.tasks = approveTaskDTOList;
            this.lastId = lastId;
            // Passes true to the adapter where the load-more path passes false.
            adapter.setViewModels(approveTaskDTOList, true);
            mRecyclerView.refreshData();
            ApprovePersonFragment approvePersonFragment = (ApprovePersonFragment) getParentFragment();
            approvePersonFragment.setPendingCount(total);
        }
    }

    @Override
    public void showApproveTasks(List<ApproveTaskDTO> approveTaskDTOList, long lastId) {
        // Clears the load-more guard first so a later scroll can ask again, even when this page
        // turns out to be empty.
        loading = false;
        this.tasks = approveTaskDTOList;
        this.lastId = lastId;
        mRecyclerView.showLoadMoreReady();
        // An empty or null page marks the end of the list. Because tasks is now empty, onLoadMore
        // stays blocked until a refresh fills it, and the next onVisible refreshes again.
        if (approveTaskDTOList != null && approveTaskDTOList.size() !=
                0) {
            adapter.setViewModels(approveTaskDTOList, false);
            mRecyclerView.refreshData();
        } else {
            mRecyclerView.showNoMoreData();
            mRecyclerView.setNoMoreText("没有更多了");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter release what it holds when the fragment is destroyed.
        presenter.onDestroy();
    }


    @Override
    public void showToast(String messageId) {

    }

    @Override
    public void hideInitialView() {
        super.showLoading();
    }

    @Override
    public void showLoadingState() {

    }

    @Override
    public void hideLoadingState() {
        super.hideLoading();
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showError(String errorMsg) {
        super.showToast(errorMsg);
    }


}
