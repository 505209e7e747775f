/*
 * Shows a paged list of approval tasks for a person's view of a project and reports the total
 * count to the parent ApprovePersonFragment. It reads projectId from the host activity, and
 * loading starts as soon as the views are ready. The injected ApproveHistoryPresenter calls back
 * in two ways. For a first page it calls showApproveTasksWithTotal, which carries a separate total
 * and cursor. For later pages it calls showApproveTasks. The tasks list, nextCursor and
 * loadingMore decide whether scrolling may ask for another page. When nothing is found, the
 * parent's count is set to 0.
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
import com.netease.bimdesk.data.entity.ApproveTaskDTO;
import com.netease.bimdesk.ui.di2.ApprovePersonAlreadyComponent;
import com.netease.bimdesk.ui.di2.ApprovePersonAlreadyFragmentComponent;
import com.netease.bimdesk.ui.presenter.ApproveHistoryPresenter;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapter;
import com.netease.bimdesk.ui.view.activity.ProjectDetailHomeActivity;
import com.netease.bimdesk.ui.view.contract.ApproveTaskTotalView;
import com.netease.bimdesk.ui.view.fragment.base.BaseFragment;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.LoadMoreRecyclerView;
import com.netease.bimdesk.ui.view.widget.PullToRefresh;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import javax.inject.Inject;

public class ApprovePersonAlreadyFragment extends BaseFragment implements ApproveTaskTotalView {
  @Inject ApproveHistoryPresenter presenter;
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
   * Page size for both first-page and next-page requests.
   */
  private final int pageSize = 20;


  /**
   * Asks for the next page only when no next-page load is pending, the last page had items, and
   * the cursor is non-zero. loadingMore is cleared again in showApproveTasks.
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
  public static ApprovePersonAlreadyFragment newInstance() {
    ApprovePersonAlreadyFragment fragment = new ApprovePersonAlreadyFragment() ;
    return fragment;
  }
  /**
   * Injection happens before onViewCreated, where initViews needs the presenter and the adapter.
   */
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initComponent();
  }
  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
    @Nullable Bundle savedInstanceState) {
    // Uses its own list layout and a loading view with a background, unlike the two task-list
    // tabs.
    View rootView = inflater.inflate(R.layout.approve_list_fragment, container, false);
    initLoadingViewWithBackground(inflater, (ViewGroup) rootView);
    unbinder = ButterKnife.bind(this,rootView);
    return rootView;
  }
  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initViews();
  }
  @Override public void onStart() {
    super.onStart();
  }
  private void initComponent() {
    ApprovePersonAlreadyComponent.builder()
      .appModule(getAppComponent())
      .viewModule(new ApprovePersonAlreadyFragmentComponent.ApprovePersonAlreadyFragmentModule(this))
      .build()
      .inject(this);
  }

  private void initViews() {
    // Requires a ProjectDetailHomeActivity host; the parent casts below require an
    // ApprovePersonFragment.
    projectId = ((ProjectDetailHomeActivity) getActivity()).getProjectId();
    mPullToRefresh.setPtrHandler(new PtrHandler() {
      @Override public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Refresh by pull-down is allowed only when the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
      }
      @Override public void onRefreshBegin(PtrFrameLayout frame) {
        // Resets the load-more state and asks for the first page with a null cursor.
        mRecyclerView.resetLoadState();
        presenter.loadFirstPage(projectId, null,pageSize);
      }
    });
    mPullToRefresh.setBackgroundResource(R.color.white);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setAdapterWithLoadMore(adapter, true);
    mRecyclerView.setLoadMoreListener(loadMoreListener);
    mRecyclerView.setTag(2);
    // Loads right away, with no check of which tab is current.
    onVisible();
  }
  @Override public void onVisible() {
    // Unlike the task-list tabs, this fragment loads only when no items are held. Once a non-empty
    // page has arrived, a later onVisible does nothing.
    if (CollectionUtils.isEmpty(tasks)) {
      showLoading();
      mBimLoadStateView.setVisibility(View.GONE);
      presenter.loadFirstPage(projectId, null,pageSize);
    }
  }
  @Override public void showTaskTitle(String msg) {
    // Shows the message as an empty state with a retry action that reloads the first page.
    mBimLoadStateView.showEmptyError(msg, new BimLoadStateView.RetryListener() {
      @Override public void onRetry() {
        presenter.loadFirstPage(projectId, null,pageSize);
      }
    });
  }
  @Override public void showFilterKeyword(String key) {
    ((ApprovePersonFragment) getParentFragment()).setAlreadyCount(0L);
    // Before this check, the parent's count is set to 0. An empty key then shows the default empty
    // text; otherwise the key is shown.
    if (TextUtils.isEmpty(key)) {
      mBimLoadStateView.showEmptyText(getString(R.string.approve_person_already_empty_tip));
    } else {
      mBimLoadStateView.showEmptyText(key);
    }
  }
  @Override public void hideApproveTasks() {
    // Finishes the pull-to-refresh animation.
    mPullToRefresh.refreshComplete();
  }
  @Override public void showApproveTasksWithTotal(List<ApproveTaskDTO> tasks, long total, long cursor) {
    // A null list changes nothing, including the parent's count. Here the cursor and the total
    // come separately: the cursor drives paging, and the total goes to the parent fragment.
    if (tasks !=null){
      this.tasks = tasks;
      this.nextCursor = cursor;
      adapter.setViewModels(tasks, true);
      mRecyclerView.refreshData();
      ((ApprovePersonFragment) getParentFragment()).setAlreadyCount(total);
    }
  }
  @Override public void showApproveTasks(List<ApproveTaskDTO> tasks, long total) {
    // Next-page callback. Its second argument is stored as the cursor. tasks keeps only this page,
    // so an empty page stops further load-more requests.
    loadingMore = false;
    this.tasks = tasks;
    this.nextCursor = total;
    mRecyclerView.showLoadMoreReady();
    // A null or empty page shows the end-of-list text and skips the refresh.
    if (tasks == null || tasks.size() == 0) {
      mRecyclerView.showNoMoreData();
      mRecyclerView.setNoMoreText("没有更多了");
      return;
    } else {
      // The flag is false here, whereas the first-page callback passes true.
      adapter.setViewModels(tasks, false);
    }
    mRecyclerView.refreshData();}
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
    // Errors appear through the base-class toast, since this class overrides showToast with an
    // empty body.
    super.showToast(msg);
  }

  @Override public void showToast(String msg) {
  }
}
