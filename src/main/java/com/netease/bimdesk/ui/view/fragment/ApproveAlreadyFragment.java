/*
 * Shows a paged list of approval tasks for the current project as one tab of a parent fragment.
 * The list refreshes on pull-down and asks for more items as it scrolls toward its end. The
 * injected presenter does the loading and calls back into the view methods here. First-page
 * results replace the adapter contents and set the cursor, and next-page results go through
 * showMoreTasks. The tasks list, nextCursor and loadingMore work together so that only one
 * next-page request runs at a time. No next-page request is sent before a page has arrived, or
 * once the cursor is zero. Injection happens in onCreate, views are bound in onCreateView, and the
 * wiring and first load happen in onViewCreated.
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
import com.netease.bimdesk.data.entity.ApproveTaskDTO;
import com.netease.bimdesk.ui.di2.DaggerApproveAlreadyComponent;
import com.netease.bimdesk.ui.di2.ApproveAlreadyComponent;
import com.netease.bimdesk.ui.presenter.ApproveAlreadyPresenter;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapter;
import com.netease.bimdesk.ui.view.activity.ProjectDetailHomeActivity;
import com.netease.bimdesk.ui.view.contract.ApproveTaskView;
import com.netease.bimdesk.ui.view.fragment.base.BaseFragment;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.LoadMoreRecyclerView;
import com.netease.bimdesk.ui.view.widget.PullToRefresh;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import javax.inject.Inject;

public class ApproveAlreadyFragment extends BaseFragment implements ApproveTaskView {
  @Inject ApproveAlreadyPresenter presenter;
  @BindView(R.id.recycler_view) LoadMoreRecyclerView mRecyclerView;
  @BindView(R.id.pull_to_refresh) PullToRefresh mPullToRefresh;
  @BindView(R.id.bim_load_state_view) BimLoadStateView mBimLoadStateView;
  @Inject NoticesAdapter adapter;

  private String projectId;
  /**
   * nextCursor  下一页数据请求时附带的参数值
   */
  private long nextCursor;
  /**
   * 最近一次返回的数据项
   */
  private List<ApproveTaskDTO> tasks;
  /**
   * 标记是否正在加载更多\ 防止多个重复请求
   */
  private boolean loadingMore;
  /**
   * Page size sent with every first-page and next-page request.
   */
  private final int pageSize = 20;

  /**
   * Runs when the list nears its end. It requests the next page only when no next-page load is
   * pending, the last page shown was non-empty, and the cursor is non-zero. loadingMore is set
   * here before the request and cleared in showMoreTasks.
   */
  private LoadMoreRecyclerView.OnLoadMoreListener loadMoreListener = new LoadMoreRecyclerView.OnLoadMoreListener() {
    @Override public void onLoadMore() {
      if (!loadingMore  && !CollectionUtils.isEmpty(tasks) && nextCursor != 0) {
        loadingMore = true;
        mRecyclerView.showLoadMoreFinished();
        presenter.loadNextPage(projectId, nextCursor, pageSize);
      }
    }
  };
  public static ApproveAlreadyFragment newInstance() {
    ApproveAlreadyFragment fragment = new ApproveAlreadyFragment();
    return fragment;
  }

  /**
   * Injection must happen here, before onViewCreated, because initViews already uses the presenter
   * and the adapter.
   */
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initComponent();
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Inflates the same layout as the pending-task list, so the three bound ids must exist in it.
    View rootView = inflater.inflate(R.layout.approve_pending_fragment, container, false);
    initLoadingView(inflater, (ViewGroup) rootView);
    // The unbinder is stored in the base-class field, and the bound views stay null until this
    // call.
    unbinder = ButterKnife.bind(this,rootView);
    return rootView;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initViews();
  }

  private void initComponent() {
    DaggerApproveAlreadyComponent.builder()
      .setAppComponent(getAppComponent())
      .setModule(new ApproveAlreadyComponent.ApproveAlreadyFragmentModule(this))
      .build()
      .inject(this);
  }

  private void initViews() {
    // Assumes the host activity is a ProjectDetailHomeActivity and, below, that the parent is a
    // ProjectApproveFragment. Any other host throws ClassCastException.
    projectId = ((ProjectDetailHomeActivity) getActivity()).getProjectId();
    mPullToRefresh.setPtrHandler(new PtrHandler() {
      @Override public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull-down starts a refresh only when the recycler view is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
      }

      @Override public void onRefreshBegin(PtrFrameLayout frame) {
        // Clears the list's load-more state before reloading. The null cursor requests the first
        // page.
        mRecyclerView.resetLoadState();
        presenter.loadFirstPage(projectId, null, pageSize);
      }
    });
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setAdapterWithLoadMore(adapter, true);
    mRecyclerView.setLoadMoreListener(loadMoreListener);
    // 本页在父页面中的标签序号
    mRecyclerView.setTag(1);
    // This list is tab index 1, matching the tag above. It loads at once only if that tab is
    // already current; otherwise it waits for onVisible.
    if(((ProjectApproveFragment) getParentFragment()).getCurrentTab() == 1){
      onVisible();
    }

  }
  @Override public void onStart() {
    super.onStart();
    // Runs on every start, and after the first creation projectId has already been set by
    // initViews.
    presenter.onApproveListUpdated(projectId);
  }

  @Override public void onVisible() {
    // The full-screen loading indicator appears only while nothing has loaded yet. If items
    // already exist, they stay on screen while the first page reloads.
    if (CollectionUtils.isEmpty(tasks)) {
      showLoading();
      mBimLoadStateView.setVisibility(View.GONE);
    }
    presenter.loadFirstPage(projectId, null, pageSize);
  }

  @Override protected void onVisibleAndResumed() {
    super.onVisibleAndResumed();
    StatisUtils.track("11004");
  }

  @Override public void showTaskTitle(String msg) {
    // Shows the message with a retry action that requests the first page again.
    mBimLoadStateView.showLoadErrorWithRetry(msg, new BimLoadStateView.RetryListener() {
      @Override public void onRetry() {
        presenter.loadFirstPage(projectId, null,pageSize);
      }
    });
  }

  @Override public void showFilterKeyword(String key) {
    // An empty or null key falls back to the default empty-list text; otherwise the key itself is
    // shown.
    if (TextUtils.isEmpty(key)) {
      mBimLoadStateView.showInitEmpty(getString(R.string.approve_already_empty_tip));
    } else {
      mBimLoadStateView.showInitEmpty(key);
    }
  }

  @Override public void hideTasks() {
    // Ends the pull-to-refresh animation.
    mPullToRefresh.refreshComplete();
  }

  @Override public void showTaskPage(List<ApproveTaskDTO> tasks, long total) {
    // A null list is ignored, so the current items and cursor stay unchanged. The second argument
    // becomes the next-page cursor, so a value of 0 stops further paging.
    if (tasks !=null){
      this.tasks = tasks;
      this.nextCursor = total;
      adapter.setViewModels(tasks, true);
      mRecyclerView.refreshData();
    }
  }

  @Override public void showMoreTasks(List<ApproveTaskDTO> tasks, long total) {
    // The pending flag is cleared first so that a later scroll can request again. tasks holds only
    // this page, so an empty page makes the load-more check fail.
    loadingMore = false;
    this.tasks = tasks;
    this.nextCursor = total;
    mRecyclerView.showLoadMoreReady();
    // A null or empty page marks the end of the list and returns before the refresh.
    if (tasks == null || tasks.size() == 0) {
      mRecyclerView.showNoMoreData();
      mRecyclerView.setNoMoreText("没有更多了");
      return;
    } else {
      // The flag here is false, while showTaskPage passes true for first-page results.
      adapter.setViewModels(tasks, false);
    }
    mRecyclerView.refreshData();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    presenter.onDestroy();
  }
  @Override public void hideLoadingState() {
    super.hideLoading();
  }

  @Override public void showLoadingState() {

  }
  @Override public void hideInitialView() {
    super.showLoading();
  }

  @Override public void showEmptyView() {
  }
  @Override public void showError(String msg) {
    // Errors go to the base-class toast because this class's own showToast override does nothing.
    super.showToast(msg);
  }

  @Override public void showToast(String msg) {
  }
}
