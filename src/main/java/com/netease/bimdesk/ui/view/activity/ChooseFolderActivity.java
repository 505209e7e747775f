/*
 * Lets the user pick the folder for an upload, copy or move, and launches a new instance for each
 * folder level. The static openCount tracks how many levels are stacked, which decides the slide
 * animations and the first-level cancel label. Folder contents arrive through view callbacks such
 * as showBaseItems and showInfo and fill items, the list shared with the adapter. Tapping an
 * item's ImageView opens a confirm pop window whose confirm calls dispatchSelection, which uploads
 * directly or hands move and copy to the presenter. A rename dialog can report back through
 * onConfirm, which dispatches again with renameInfo set.
 */
package com.netease.bimdesk.ui.view.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.EmptyUtils;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.RenameInfoDTO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.ui.di2.ChooseFolderComponent;
import com.netease.bimdesk.ui.di2.FolderChooserActivityProvider.FolderChooserActivityModule;
import com.netease.bimdesk.ui.errors.ToastHelper;
import com.netease.bimdesk.ui.presenter.ChooseFolderPresenter;
import com.netease.bimdesk.ui.router.RouterUtil;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.adapter.ResourceListAdapter;
import com.netease.bimdesk.ui.view.contract.FileRenameView;
import com.netease.bimdesk.ui.view.presenter.FolderCreationProxy;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.OneItemPopWindow;
import com.netease.bimdesk.ui.view.widget.PullToRefresh;
import com.netease.bimdesk.ui.view.widget.WrapContentLinearLayoutManager;
import com.netease.bimdesk.ui.view.widget.dialog.CreateFolderDialog;
import com.netease.bimdesk.ui.view.widget.dialog.MoveCopyRenameConfirmDialog;
import com.netease.bimdesk.ui.vo.BaseVO;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 1. 选择文件夹进行上传, 复制, 移动将从这里进入
 * 2. 此界面有多个实例, 每进入一级目录打开一个新的界面, 用openCount记录打开的层数
 *
 */
public class ChooseFolderActivity extends BaseActivity implements FileRenameView, MoveCopyRenameConfirmDialog.OnConfirmListener, CreateFolderDialog.OnFolderCreatedListener {

  private static final String TAG = "ChooseFolderActivity";

  /**
   * Bundle key under which onSaveInstanceState stores items and setupViews reads them back after
   * recreation.
   */
  private static final String BUNDLE_KEY = "res";

  /**
   * Intent extra keys written by launch and read back in onCreate; both sides must use the same
   * constants.
   */
  private static final String KEY_PROJECT_ID = "PRJ_ID";
  private static final String KEY_MODE = "MODE";
  private static final String KEY_SOURCE_ID = "SRC_RESID";
  private static final String KEY_SOURCE_REF_ID = "SRC_PRESID";
  private static final String KEY_RES_ID = "RESID";
  private static final String KEY_CALLING_ACT = "CALLING_ACT";

  @BindView(R.id.root_view) View mRootView;
  @BindView(R.id.file_list) RecyclerView mRecyclerView;
  @BindView(R.id.bim_load_state_view) BimLoadStateView mBimLoadStateView;
  @BindView(R.id.pull_to_refresh) PullToRefresh mPullToRefresh;

  /**
   * adapter is built in setupRecyclerView. presenter and folderLoader are supplied by the
   * component in initDependencies, which therefore has to run before setupViews.
   */
  ResourceListAdapter adapter;
  ChooseFolderPresenter presenter;
  FolderCreationProxy<ChooseFolderActivity> folderLoader;

  /**
   * Created once in setupRecyclerView and handed to the adapter. Later updates clear and refill
   * this same list in place and then notify the adapter, so it must not be replaced by a new list.
   */
  private List<BaseVO> items;

  /**
   * 上传模式, 进入选择页面,就是想选择一个目录下去, 有传-> 的意思
   */
  public static final int MODE_UPLOAD = 1;

  /**
   * 复制模式,进入选择页面,复制某文件到某个目录
   */
  public static final int MODE_COPY = 2;

  /**
   * 移动模式, 进入选择页面,选择移动某文件到某个目录
   */
  public static final int MODE_MOVE = 3;

  /**
   * 用来指定打开文件管理的模式,
   */
  private int mode;

  /**
   * 记录打开次数,用来判断当再次进入时,不需要从底部弹出
   */
  static int openCount = 0;

  /**
   * MODE_MOVE和MODE_COPY使用的sourceId, 就是移动或复制的文件Id
   */
  private String srcResId;

  /**
   * MODE_MOVE使用的sourcePresId
   */
  private String srcPresId;

  /**
   * 打开此界面的 Activity 类名, 完成后用来重新打开它
   */
  private String callingActivity;

  /**
   * 项目的Id
   */
  private String projectId;

  /**
   * 父文件夹的Id
   */
  private String resId;

  /**
   * 被选中的文件夹在列表中的位置
   */
  private int selectedPosition = -1;

  /**
   * Kept so showConfirmPopWindow can skip opening a second window while this one is still showing.
   */
  private OneItemPopWindow popWindow;

  /**
   * Null until onConfirm stores the rename choice. The pop window's confirm clears it again, so a
   * fresh selection starts without one; getFileId reads its name.
   */
  private RenameInfoDTO renameInfo;

  /**
   * Upload starts at the given folder, with no source ids and no calling activity recorded.
   */
  public static void launchForUpload(Context context, String projectId, String resId) {
    launch(context, projectId, resId, "", null, MODE_UPLOAD, null);
  }

  /**
   * Copy starts at the project root (empty resId) and passes the copied resource as source id with
   * no ref id. It records the caller's class so clearRenameInput can return to it.
   */
  public static void launchForCopy(Context context, String projectId, String srcResId) {
    launch(context, projectId, "", srcResId, null, MODE_COPY, context.getClass().getCanonicalName());
  }

  /**
   * srcRefId is stored under KEY_SOURCE_ID and srcResId under KEY_SOURCE_REF_ID, so on the opened
   * screen srcResId holds the ref id and srcPresId the resource id.
   */
  public static void launchForMove(Context context, String projectId, String srcResId, String srcRefId) {
    launch(context, projectId, "", srcRefId, srcResId, MODE_MOVE, context.getClass().getCanonicalName());
  }

  /**
   * context is cast to Activity on the first level to set the transition, so launching the first
   * level from a non-Activity context throws ClassCastException.
   */
  private static void launch(Context context,
                            String projectId,
                            String resId,
                            String sourceId,
                            String sourceRefId,
                            int mode,
                            String callingActivity) {
    Intent intent = new Intent(context, ChooseFolderActivity.class);
    intent.putExtra(KEY_PROJECT_ID, projectId);
    intent.putExtra(KEY_RES_ID, resId);
    intent.putExtra(KEY_SOURCE_ID, sourceId);
    intent.putExtra(KEY_SOURCE_REF_ID, sourceRefId);
    intent.putExtra(KEY_MODE, mode);
    intent.putExtra(KEY_CALLING_ACT, callingActivity);
    context.startActivity(intent);
    // Only the first level slides up from the bottom; deeper levels keep the default activity
    // transition.
    if (openCount == 0) {
      ((Activity) context).overridePendingTransition(R.anim.activity_slide_bottom_in, R.anim.fragment_fade_out);
    }
    // Counts the stacked chooser screens: each launch adds one, onBackPressed subtracts one and
    // clearRenameInput and startUpload reset it to 0. Example: the root level plus two opened
    // subfolders gives 3.
    openCount++;
  }

  /**
   * Extras are read first, then views are bound, then dependencies are injected before setupViews,
   * because setupViews touches the bound views, the adapter, presenter and folderLoader.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.attach_file_list_activity);

    Intent intent = getIntent();
    if (intent != null) {
      projectId = intent.getStringExtra(KEY_PROJECT_ID);
      resId = intent.getStringExtra(KEY_RES_ID);
      // A missing mode extra falls back to 1, MODE_UPLOAD.
      mode = intent.getIntExtra(KEY_MODE, 1);
      srcResId = intent.getStringExtra(KEY_SOURCE_ID);
      srcPresId = intent.getStringExtra(KEY_SOURCE_REF_ID);
      callingActivity = intent.getStringExtra(KEY_CALLING_ACT);
    }
    ButterKnife.bind(this);

    initDependencies();

    setupViews(savedInstanceState);
  }

  private void initDependencies() {
    ChooseFolderComponent.builder()
      .appModule(getAppComponent())
      .viewModule(new FolderChooserActivityModule(this))
      .build()
      .inject(this);
  }

  /**
   * A fresh start loads the folder with isPull true. After recreation the saved list is shown
   * without a request, and a missing saved list leaves the screen empty.
   */
  private void setupViews(Bundle savedInstanceState) {
    setCenterTitle("选择目标文件夹");
    setupRecyclerView();

    if (savedInstanceState == null) {
      requestFolders(true, projectId, resId);
    } else {
      ArrayList<BaseVO> data = (ArrayList<BaseVO>) savedInstanceState.getSerializable(BUNDLE_KEY);
      if (data != null) {
        showBaseItems(data);
      }
    }

    // Pulling is allowed only when the list cannot scroll further up; a pull reloads the same
    // folder with isPull false.
    mPullToRefresh.setPtrHandler(new PtrHandler() {
      @Override public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
      }

      @Override public void onRefreshBegin(PtrFrameLayout frame) {
        requestFolders(false, projectId, resId);
      }
    });
  }

  /**
   * True only in MODE_MOVE. onItemClick uses it to refuse the current folder as a move target, and
   * setupRecyclerView uses it to decide on the cancel label.
   */
  @Override
  public boolean isNameValid() {
    return mode == MODE_MOVE;
  }

  /**
   * True only in MODE_COPY; together with isNameValid it marks the copy and move modes for the
   * cancel label.
   */
  @Override public boolean isChanged() {
    return mode == MODE_COPY;
  }

  /**
   * 生成确认弹窗的提示文字
   */
  private String buildConfirmText(String folderName) {
    switch (mode) {
      case MODE_UPLOAD:
        return "上传至 " + folderName;

      case MODE_MOVE:
        return "移动至 " + folderName;

      case MODE_COPY:
        return "复制至 " + folderName;
    }
    // Reached only for a mode value outside the three constants.
    return "选择了";
  }

  /**
   * isPull is passed through unchanged: true for the first load and for retry, false for
   * pull-to-refresh. id is the project id.
   */
  private void requestFolders(Boolean isPull, String id, String resId) {
    presenter.loadResources(isPull, id, resId);
  }

  @Override protected void onResume() {
    super.onResume();
  }

  @Override protected void onPause() {
    super.onPause();
    presenter.onStop();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    presenter.onDestroy();
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The cast holds because items is always the ArrayList made in setupRecyclerView, and the
    // restore path casts it back to ArrayList.
    outState.putSerializable(BUNDLE_KEY, (Serializable) items);
  }

  private void setupRecyclerView() {
    items = new ArrayList<>();
    WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getHostContext(), LinearLayoutManager.VERTICAL, false);
    mRecyclerView.setLayoutManager(layoutManager);
    adapter = new ResourceListAdapter(getHostContext(), items);
    adapter.setItemClickListener(new ResourceListAdapter.ItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {

        // Ignores positions outside the current list bounds, including negative ones.
        if (CollectionUtils.isEmpty(items) || items.size() <= position) {return;}
        if (position < 0) {return;}

        BaseVO item = items.get(position);
        ResourcesDTO dto = item.getResourceDTO();
        // Entries without a ResourcesDTO can be neither selected nor opened.
        if (dto == null) {return;}

        // Only a tap on the ImageView selects this folder as the target; a tap anywhere else on
        // the row opens it as the next level.
        if (view instanceof ImageView) {//选择当前文件夹
          selectedPosition = position;
          StatisUtils.track("15108");
          // In move mode, a folder for which the presenter's isNotCurrentFolder returns false is
          // refused with an error instead of a confirm window.
          if (isNameValid() && !presenter.isNotCurrentFolder(dto)) {
            showError("无法移动到该文件夹");
          } else {
            showConfirmPopWindow(dto.getResName());

          }
        } else {//进入下个目录
          StatisUtils.track("15109");
          // The next level keeps the source ids, mode and calling activity, and uses the tapped
          // folder's project and resource ids as its parent. launch increments openCount.
          ChooseFolderActivity.launch(getHostContext(), dto.getPrjId(), dto.getResId(),
            srcResId,
            srcPresId,
            ChooseFolderActivity.this.mode,
            callingActivity);
        }
      }
    });
    adapter.setCreateFolderListener(folderLoader.createFolderListener());
    mRecyclerView.setAdapter(adapter);
    setRightBtnVisible(false);
    // launch increments openCount before the new screen's onCreate runs, so the first level sees 1
    // and, for example, the second sees 2.
    if (openCount == 1) {
      //首次进入且为移动或复制模式时, 显示取消
      if (isChanged() || isNameValid()) {
        setLeftBtnText("取消");
      }
    }
  }

  /**
   * Returns early while a window is showing, so repeated taps do not stack windows. The window's
   * text comes from buildConfirmText for the current mode.
   */
  private void showConfirmPopWindow(String folderName) {
    if (popWindow != null && popWindow.isShowing()) {
      return;
    }

    popWindow = new OneItemPopWindow(getHostContext(),
      buildConfirmText(folderName),
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Re-checks that selectedPosition still points inside items before acting, since the
          // list may have been rebuilt after the selection.
          if (selectedPosition == -1) {return;}
          if (items == null) {return;}
          if (selectedPosition > (items.size() - 1)) {return;}
          // Clearing renameInfo means this first dispatch carries no rename choice, so getFileId
          // returns null.
          renameInfo = null;
          StatisUtils.track("15110");
          getSelectedResource();

          dispatchSelection();
        }
      },
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          StatisUtils.track("15111");
        }
      });
    popWindow.showWithDimming(this, mRootView);

  }

  /**
   * Has no bounds check. Callers must first check selectedPosition against items, as the confirm
   * click does, or set it themselves, as onFolderCreated does.
   */
  private ResourcesDTO getSelectedResource() {
    return items.get(selectedPosition).getResourceDTO();
  }

  /**
   * Uses the item at selectedPosition: uploads finish here, move and copy go to the presenter, and
   * any other mode does nothing. Runs from the confirm click, and again from onConfirm with
   * renameInfo set.
   */
  private void dispatchSelection() {
    ResourcesDTO dto = getSelectedResource();
    switch (mode) {
      case MODE_UPLOAD:
        startUpload(dto);
        break;

      case MODE_MOVE:
        presenter.moveResource(dto);
        break;

      case MODE_COPY:
        presenter.copyResource(dto);
        break;
    }
  }

  private void startUpload(ResourcesDTO dto) {
    // canDownload gates the upload. A folder without it only shows the no-upload-right toast, and
    // the chooser stays open.
    if (dto.canDownload()) {
      DebugLog.verboseWithTag(TAG, "选定上传的文件夹为：" + dto.getResName());

      TakePhotoActivity.startWithFolder(getHostContext(), dto);
      // Resets openCount so the next chooser opened counts from the first level again; only this
      // level is finished here.
      openCount = 0;
      ChooseFolderActivity.this.finish();
    } else {
      ToastHelper.showShortToast(R.string.has_no_upload_right);
    }
  }

  @Override public Context getHostContext() {return this;}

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

  /**
   * Shows the state view with its initial loading indicator.
   */
  @Override public void hideInitialView() {
    mBimLoadStateView.setVisibility(View.VISIBLE);
    mBimLoadStateView.showInitLoading();
  }

  @Override public void showEmptyView() {

  }

  @Override public void resetView() {

  }

  public void showProgress() {
    super.showLoadingDialog();
  }

  @Override public FragmentManager getHostFragmentManager() {
    return getSupportFragmentManager();
  }

  @Override public void showError(String message) {
    super.showToast(message);
  }

  /**
   * Shows the error with a retry that reloads the folder with isPull true, and also shows it as a
   * toast through showError.
   */
  @Override public void showToast(String message) {
    mBimLoadStateView.setVisibility(View.VISIBLE);
    mBimLoadStateView.showLoadErrorWithRetry(message, new BimLoadStateView.RetryListener() {
      @Override public void onRetry() {
        requestFolders(true, projectId, resId);
      }
    });
    showError(message);
  }

  /**
   * A null list is ignored and the current items stay. Otherwise the shared list is rebuilt in
   * place: cleared, given folderLoader's create-folder entry if it adds one, then filled with the
   * loaded items. For example, three loaded folders give four rows when the entry is added.
   */
  @Override public void showBaseItems(List<BaseVO> baseVOs) {
    if (baseVOs == null) {return;}

    items.clear();
    folderLoader.insertCreateFolderItem(items, resId, projectId);
    items.addAll(baseVOs);
    adapter.notifyDataSetChanged();
  }

  /**
   * Empties the list. A non-empty message is shown with a create-folder action, while an empty one
   * falls back to the content-not-exist text without that action.
   */
  @Override public void showInfo(String message) {
    items.clear();
    adapter.notifyDataSetChanged();
    if (!StringUtils.isEmpty(message)) {
      mBimLoadStateView.showInitEmpty(message);
      mBimLoadStateView.setOnCreateNewFolderListener(folderLoader.createFolderClickListener(resId, projectId));
    } else {
      mBimLoadStateView.showInitEmpty(getResources().getString(R.string.content_not_exist));
    }
  }

  /**
   * 设置是否显示新建文件夹
   */
  @Override public void setRefreshEnabled(boolean isRefreshEnabled) {
    // The flag is passed on as folderLoader's create permission; pull-to-refresh itself is not
    // changed here.
    folderLoader.setCreatePermission(isRefreshEnabled);
  }

  /**
   * Shows the deleted or no-permission state and disables pulling to refresh.
   */
  @Override public void refreshContent() {
    mBimLoadStateView.showDeletedOrNoGranted();
    mPullToRefresh.setPullToRefresh(false);
  }

  @Override public String getPageTag() {
    return presenter.getFolderPath();
  }

  /**
   * Sets the new folder's project title to the presenter's folder id. An empty list first gets the
   * create-folder entry. The folder is then inserted at index 1, right after the first entry,
   * selected, and offered for confirmation at once.
   */
  @Override public void onFolderCreated(ResourcesDTO dto) {
    dto.setPrjTitle(presenter.getFolderId());

    mBimLoadStateView.setVisibility(View.GONE);
    if (items.isEmpty()) {
      folderLoader.insertCreateFolderItem(items, resId, projectId);
    }

    items.add(1, new BaseVO(113, dto));
    selectedPosition = 1;
    adapter.notifyDataSetChanged();

    showConfirmPopWindow(dto.getResName());
  }

  /**
   * These getters expose the project id, the source id and the source ref id through the
   * FileRenameView methods.
   */
  @Override public String getFileName() {return projectId;}

  @Override public String getFileExtension() {return srcResId;}

  @Override public String getFilePath() {return srcPresId;}

  /**
   * Null until a rename choice has been confirmed through onConfirm.
   */
  @Override public String getFileId() {
    return EmptyUtils.isEmpty(renameInfo) ? null: renameInfo.getResName();
  }

  /**
   * Opens the rename confirm dialog under the tag Move&Copy-Rename; its confirm returns through
   * onConfirm.
   */
  @Override public void showRenameInfo(final RenameInfoDTO info) {
    showDialogFragment(new BaseActivity.DialogFactory() {
      @Override public DialogFragment createDialogFragment() {
        return MoveCopyRenameConfirmDialog.newInstance(info);
      }
    }, "Move&Copy-Rename");
  }

  /**
   * Resets openCount and brings back the calling activity by class name. With CLEAR_TOP and
   * SINGLE_TOP, an instance already in the task has the chooser levels above it finished and
   * receives the intent instead of being recreated.
   */
  @Override public void clearRenameInput() {
    openCount = 0;
    Intent intent = new Intent();
    intent.setComponent(new ComponentName(this.getApplicationContext(), callingActivity));
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivity(intent);
    overridePendingTransition(R.anim.fragment_fade_in, R.anim.slide_out_bottom);
  }

  /**
   * Decrements after the level has been closed, and leaving the first level brings the count to 0
   * and slides the screen out downward. For example, at the third level the count goes from 3 to 2
   * with the default transition.
   */
  @Override public void onBackPressed() {
    super.onBackPressed();
    openCount = openCount - 1;
    if (openCount == 0) {
      overridePendingTransition(R.anim.fragment_fade_in, R.anim.slide_out_bottom);
    }
  }

  /**
   * Stores the confirmed rename choice so getFileId returns its name, then dispatches the same
   * selection again.
   */
  @Override public void onConfirm(RenameInfoDTO info) {
    renameInfo = info;
    dispatchSelection();
  }

  /**
   * Returns the current mode value.
   */
  @Override public int getMaxLength() {
    return mode;
  }

  /**
   * Returns to the calling activity first, then opens the forced-upgrade route.
   */
  @Override public void dismissRenameDialog() {
    clearRenameInput();
    RouterUtil.openUpgradeForced(this);
  }
}
