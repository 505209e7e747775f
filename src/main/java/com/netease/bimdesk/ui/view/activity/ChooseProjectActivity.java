/*
 * Shows a list of projects in a two-column grid as the first step of picking an upload
 * destination. Tapping a project's ImageView marks it and opens a ChoosePopWindow whose confirm
 * starts TakePhotoActivity at the project root. Tapping elsewhere opens ChooseFolderActivity in
 * upload mode at that project's root. Projects arrive through showProjectDetails and are kept in
 * projects, which the confirm reads by position. projects and isFirstChoose are saved across
 * recreation, and isFirstChoose also decides whether a first-upload notice is shown.
 */
package com.netease.bimdesk.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.ui.di2.DaggerChooseProjectComponent;
import com.netease.bimdesk.ui.di2.ProjectChooserActivityProvider.ProjectChooserActivityModule;
import com.netease.bimdesk.ui.errors.ToastHelper;
import com.netease.bimdesk.ui.presenter.ProjectListPresenter;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.adapter.ProjectListAdapter;
import com.netease.bimdesk.ui.view.contract.ProjectDetailListView;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.ChoosePopWindow;
import com.netease.bimdesk.ui.view.widget.LineDividerDecoration;
import com.netease.bimdesk.ui.view.widget.PullToRefresh;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Serializable;
import java.util.List;

public class ChooseProjectActivity extends BaseActivity implements ProjectDetailListView {

  @BindView(R.id.root_view) View mRootView;
  @BindView(R.id.file_list) RecyclerView mRecyclerView;
  @BindView(R.id.bim_load_state_view) BimLoadStateView mBimLoadStateView;
  @BindView(R.id.pull_to_refresh) PullToRefresh mPullToRefresh;

  @BindView(R.id.rl_notice) LinearLayout mNoticeContainer;
  @BindView(R.id.tv_notice_detail) TextView mNoticeDetail;
  @BindView(R.id.tv_notice_content) TextView mNoticeContent;
  @BindView(R.id.iv_close_notice) ImageView mNoticeClose;

  ProjectListAdapter adapter;
  ProjectListPresenter presenter;
  /**
   * Set from the intent extra, or from the saved state after recreation; it decides whether
   * updateNotice shows the notice.
   */
  private Boolean isFirstChoose = false;

  private static final String KEY_IS_FIRST_CHOOSE = "isFirstChoose";

  /**
   * The last list passed to showProjectDetails or restored from state. The confirm click indexes
   * it with the adapter position, so both must share the same order.
   */
  List<ProjectDetailDTO> projects;
  private ChoosePopWindow popWindow;

  /**
   * 被选中的项目在列表中的位置
   */
  private int selectedPosition = -1;

  private static final String BUNDLE_KEY = "res";

  /**
   * isFirstChoose controls the first-upload notice on the opened screen.
   */
  public static void start(Context context, Boolean isFirstChoose) {
    Intent intent = new Intent(context, ChooseProjectActivity.class);
    intent.putExtra(KEY_IS_FIRST_CHOOSE, isFirstChoose);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_choose_project);

    Intent intent = getIntent();
    if (intent != null) {
      isFirstChoose = intent.getBooleanExtra(KEY_IS_FIRST_CHOOSE, false);
    }
    ButterKnife.bind(this);

    initDependencies();

    setupViews(savedInstanceState);
  }

  private void initDependencies() {
    DaggerChooseProjectComponent.builder()
      .appComponent(getAppComponent())
      .module(new ProjectChooserActivityModule(this))
      .build()
      .inject(this);
  }

  /**
   * On recreation the saved list is shown without a request, falling back to a load when none was
   * saved, and isFirstChoose is taken from the state. The adapter must already be injected when
   * this runs.
   */
  private void setupViews(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      requestProjects(true);
    } else {
      projects = (List<ProjectDetailDTO>) savedInstanceState.getSerializable(BUNDLE_KEY);
      if (projects != null) {
        adapter.setProjects(projects);
      } else {
        requestProjects(true);
      }
      isFirstChoose = savedInstanceState.getBoolean(KEY_IS_FIRST_CHOOSE);
    }
    setCenterTitle("选择目标文件夹");
    setRightBtnVisible(false);
    GridLayoutManager layoutManager = new GridLayoutManager(
      getHostContext(), 2, GridLayoutManager.VERTICAL, false);
    mRecyclerView.setLayoutManager(layoutManager);
    // Turning off change animations lets an item update, such as the selection set through
    // setSelectedPosition, redraw without the default cross-fade. The cast relies on the default
    // item animator being a SimpleItemAnimator.
    SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
    itemAnimator.setSupportsChangeAnimations(false);
    mRecyclerView.addItemDecoration(new LineDividerDecoration(getHostContext()));
    adapter.setMode(1);
    adapter.setHasFooter(false);
    adapter.setShowDivider(false);
    adapter.setExpanded(false);
    adapter.setItemClickListener(new ProjectListAdapter.OnProjectClickListener() {
      @Override
      public void onProjectClick(View view, int position, ProjectDetailDTO dto) {
        if (dto == null) {
          DebugLog.verboseWithTag("ChooseProjectActivity", "点击传入的ProjectDetailDTO为空");
          return;
        }
        // A tap on the ImageView selects the project root; any other tap opens the project's
        // folders.
        if (view instanceof ImageView) {//选择项目根目录
          selectedPosition = position;
          adapter.setSelectedPosition(selectedPosition);
          showChoosePopWindow();
        } else {//进入下级目录
          // An empty resId starts at the project root. When no chooser level is open, the chooser
          // slides up from the bottom.
          ChooseFolderActivity.launchForUpload(ChooseProjectActivity.this.getHostContext(), dto.getPrjId(), "");
        }
      }
    });
    mRecyclerView.setAdapter(adapter);
    hideLoadingView();
    // Pulling is allowed only when the grid cannot scroll further up, and reloads with isPull
    // false.
    mPullToRefresh.setPtrHandler(new PtrHandler() {
      @Override public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
      }

      @Override public void onRefreshBegin(PtrFrameLayout frame) {
        requestProjects(false);
      }
    });

    updateNotice();
  }

  /**
   * A new window is made only when none is showing. Its confirm re-checks selectedPosition against
   * projects and opens TakePhotoActivity only when isMemberInfoValid; otherwise it shows the
   * no-upload-right toast.
   */
  private void showChoosePopWindow() {
    if (popWindow == null || !popWindow.isShowing()) {
      popWindow = new ChoosePopWindow(getHostContext(), new View.OnClickListener() {
        @Override public void onClick(View v) {
          if (selectedPosition == -1) {return;}
          if (projects == null) {return;}
          if (selectedPosition > (projects.size() - 1)) {return;}
          ProjectDetailDTO dto = projects.get(selectedPosition);
          if (dto.isMemberInfoValid()) {
            DebugLog.verboseWithTag("ChooseProjectActivity", "选定上传的文件夹为：" + dto.getPrjTitle() + "根目录");
            TakePhotoActivity.startWithProject(getHostContext(), dto);
          } else {
            ToastHelper.showShortToast(R.string.has_no_upload_right);
          }
        }
      });
      popWindow.showAtBottom(mRootView);
    }
  }

  /**
   * When shown, the notice holds only the first-upload tip. The close button and detail are
   * INVISIBLE, so they keep their space in the layout.
   */
  private void updateNotice() {
    if (!isFirstChoose) {
      mNoticeContainer.setVisibility(View.GONE);
    } else {
      mNoticeContainer.setVisibility(View.VISIBLE);
      mNoticeClose.setVisibility(View.INVISIBLE);
      mNoticeDetail.setVisibility(View.INVISIBLE);
      mNoticeContent.setVisibility(View.VISIBLE);
      mNoticeContent.setText(R.string.first_upload_tip);
    }
  }

  /**
   * isPull is true for the first load and for retry, false for pull-to-refresh.
   */
  private void requestProjects(Boolean isPull) {
    presenter.loadProjects(isPull);
  }

  @Override protected void onResume() {
    super.onResume();
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The cast throws if the list is not Serializable. Null is stored when no projects have
    // arrived, and setupViews then reloads.
    outState.putSerializable(BUNDLE_KEY, (Serializable)projects);
    outState.putBoolean(KEY_IS_FIRST_CHOOSE, isFirstChoose);
  }

  @Override
  public void hideInitialView() {
    mBimLoadStateView.showInitLoading();
  }

  public void showProgress() {
    super.showLoadingDialog();
  }

  @Override protected void onPause() {
    super.onPause();
    presenter.onStop();
  }
  @Override protected void onDestroy() {
    super.onDestroy();
    presenter.onDestroy();
  }

  @Override public Context getHostContext() { return this; }

  @Override public void showError(String message) { super.showToast(message); }
  /**
   * Shows the error with a retry that reloads projects with isPull true, plus a toast through
   * showError.
   */
  @Override public void showToast(String message) {
    mBimLoadStateView.setVisibility(View.VISIBLE);
    mBimLoadStateView.showLoadErrorWithRetry(message, new BimLoadStateView.RetryListener() {
      @Override public void onRetry() {
        requestProjects(true);
      }
    });
    showError(message);
  }

  public void resetView() {
  }

  /**
   * Having no projects is shown as the empty state.
   */
  @Override public void hideProjectDetails() {
    showEmptyView();
  }

  @Override public void showProjectDetails(List<ProjectDetailDTO> projects) {
    this.projects = projects;
    adapter.setProjects(projects);
  }

  @Override
  public void showEmptyView() {
    mBimLoadStateView.setVisibility(View.VISIBLE);
    mBimLoadStateView.showInitEmpty("暂无内容");
  }

  /**
   * Closes the loading dialog, hides the state view and ends any running pull-to-refresh
   * animation.
   */
  @Override public void showLoadingState() {
    dismissLoadingDialog();
    dismissLoadingDialog();
    mBimLoadStateView.setVisibility(View.INVISIBLE);
    mPullToRefresh.refreshComplete();
  }

  @Override public void hideLoadingState() {
  }
}
