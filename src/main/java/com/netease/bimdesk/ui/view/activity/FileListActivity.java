/*
 * Shows the resources under one folder of a project as a pull-to-refresh list. The launch intent
 * carries the folder name, project id, resource id, project status and depth. onCreate reads
 * these, binds the views and injects the presenter and two proxies, then builds the adapter and
 * asks the presenter for the first load. The presenter answers through the callbacks here:
 * showResources fills the list, showInfo shows the empty state, showToast shows a retry state, and
 * hideLoading ends any spinner or refresh. The adapter is built on the same items list, so each
 * change made to it here is followed by a notify call.
 */
package com.netease.bimdesk.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.EmptyUtils;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.ui.di2.FileListActivityInjector;
import com.netease.bimdesk.ui.di2.FileListComponentImpl;
import com.netease.bimdesk.ui.helper.ResourceOpener;
import com.netease.bimdesk.ui.presenter.FileListPresenter;
import com.netease.bimdesk.ui.view.adapter.ResourceListAdapter;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.contract.RefreshableView;
import com.netease.bimdesk.ui.view.presenter.FolderCreationProxy;
import com.netease.bimdesk.ui.view.presenter.ResourceListProxy;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.PullToRefresh;
import com.netease.bimdesk.ui.view.widget.WrapContentLinearLayoutManager;
import com.netease.bimdesk.ui.view.widget.dialog.CreateFolderDialog;
import com.netease.bimdesk.ui.view.widget.dialog.RenameResourceDialog;
import com.netease.bimdesk.ui.view.widget.dialog.ResDeleteConfirmDialog;
import com.netease.bimdesk.ui.vo.BaseVO;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 项目下的文件列表
 */
public class FileListActivity extends BaseActivity implements RefreshableView,
        ResDeleteConfirmDialog.OnDeleteListener,
        CreateFolderDialog.OnFolderCreatedListener,
        RenameResourceDialog.OnRenameSuccessListener {

    @BindView(R.id.file_list)
    RecyclerView mRecyclerView;

    @BindView(com.chuangji.bimdesktop.R.id.bim_load_state_view)
    BimLoadStateView mBimLoadStateView;

    @BindView(com.chuangji.bimdesktop.R.id.pull_to_refresh)
    PullToRefresh mPullToRefresh;

    private String resName;
    private String projectId;
    private String resId;
    private int projectStatus;
    private int resDeep = 3;
    private List<BaseVO> items;

    FileListPresenter presenter;
    private boolean canCreateFolder = false;

    private ResourceListAdapter adapter;
    ResourceOpener appComponent;

    FolderCreationProxy<FileListActivity> listDelegate;

    ResourceListProxy<FileListActivity> dialogDelegate;

    /**
     * Puts the five values under the same extra keys that onCreate reads back, then launches the
     * screen directly from the given context.
     */
    public static void start(Context context, String resName, String projectId, String resId, int projectStatus, int resDeep) {
        Intent intent = new Intent(context, FileListActivity.class);
        intent.putExtra("resName", resName);
        intent.putExtra("PRJ_ID", projectId);
        intent.putExtra("RESID", resId);
        intent.putExtra("prjStatus", projectStatus);
        intent.putExtra("resdeep", resDeep);

        context.startActivity(intent);
    }

    /**
     * Uses the same extras as start but returns the intent for the caller to launch. A null
     * context yields null, so callers must check the result.
     */
    public static Intent createIntent(Context context, String resName, String projectId, String resId, int projectStatus, int resDeep) {
        if(context==null){
            return null;
        }
        Intent intent= new Intent(context,FileListActivity.class);
        intent.putExtra("resName", resName);
        intent.putExtra("PRJ_ID", projectId);
        intent.putExtra("RESID", resId);
        intent.putExtra("prjStatus", projectStatus);
        intent.putExtra("resdeep", resDeep);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, because bind looks the annotated views
        // up in it.
        setContentView(R.layout.file_list_activity);

        Intent intent = getIntent();
        if (null != intent) {
            projectId = intent.getStringExtra("PRJ_ID");
            resName = intent.getStringExtra("resName");
            resId = intent.getStringExtra("RESID");
            // Missing extras fall back to project status 1 and depth 3. When the intent itself is
            // null, resDeep keeps its field default of 3 and the three strings stay null.
            projectStatus = intent.getIntExtra("prjStatus", 1);
            resDeep = intent.getIntExtra("resdeep", 3);
        }

        ButterKnife.bind(this);
        // Injection must come before initView, because setupRecyclerView reads both proxies and
        // loadResources calls the presenter. No code in this class assigns those fields.
        injectDependencies();
        initView(savedInstanceState);
    }

    /**
     * Builds a component from the application component and a module holding this activity, then
     * injects into this instance.
     */
    private void injectDependencies() {
        FileListComponentImpl.builder()
                .setAppComponent(getAppComponent())
                .setModule(new FileListActivityInjector.FileListActivityModule(this))
                .build()
                .inject(this);
    }

    /**
     * The list is set up before the first load so that results have an adapter to land in. The
     * first load passes isFirst true, while a pull-to-refresh passes false.
     */
    private void initView(Bundle savedInstanceState) {
        setCenterTitle(resName);

        setupRecyclerView();
        loadResources(true, projectId, resId);
        setRightBtnVisible(false);
        mPullToRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the recycler view rather than the content view passed in, so a pull
                // starts a refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadResources(false, projectId, resId);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // items stays empty until results arrive, so UI events for this folder are registered with
        // the delegate only once something is listed. Every later resume with data registers them
        // again.
        if (!EmptyUtils.isEmpty(items)) {
            dialogDelegate.registerUiEvents(resId, adapter);
        }
    }

    @Override
    public void hideLoadingState() {
        hideLoading();
    }

    @Override
    public void hideInitialView() {
    }

    /**
     * Ends every kind of loading feedback in one call: the blocking dialog, the base loading view,
     * the state overlay and the pull-to-refresh header.
     */
    public void hideLoading() {
        dismissLoadingDialog();
        hideLoadingView();

        mBimLoadStateView.setVisibility(View.INVISIBLE);

        //end refresh
        mPullToRefresh.refreshComplete();
    }

    @Override
    public void showEmptyView() {

    }

    public void showLoadMoreFinished() {

    }

    @Override
    public void resetView() {

    }

    @Override
    public void showError(String errorMessage) {
        // Calls the base class toast directly. Calling this class's showToast would show the retry
        // view, call showError again, and loop without end.
        super.showToast(errorMessage);
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
    }

    @Override
    public void showLoadingState() {
        mBimLoadStateView.setVisibility(View.VISIBLE);
        mBimLoadStateView.showInitLoading();
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        return getSupportFragmentManager();
    }

    private void setupRecyclerView() {
        items = new ArrayList<>();
        final WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getHostContext(), LinearLayoutManager.VERTICAL, false);

        mRecyclerView.setLayoutManager(manager);

        // The adapter holds the same items list that showResources and onFolderCreated change in
        // place, which is why those methods never replace the list.
        adapter = new ResourceListAdapter(getHostContext(), items);
        // Click behaviour depends on the project status and depth taken from the intent, so both
        // must be read before this runs.
        adapter.setItemClickListener(dialogDelegate.createItemClickListener(projectStatus, resDeep));
        adapter.setCreateFolderListener(listDelegate.createFolderListener());
        mRecyclerView.setAdapter(adapter);
    }

    private void refreshList() {
        adapter.notifyDataSetChanged();
        mPullToRefresh.refreshComplete();
    }

    /**
     * isFirst is true for the initial load and for retries, and false for pull-to-refresh. The
     * depth always comes from the field.
     */
    private void loadResources(Boolean isFirst, String projectId, String resId) {
        presenter.loadFiles(isFirst, projectId, resId, resDeep);
    }

    @Override
    public void setLoadingEnabled(boolean canCreateFolder) {
        this.canCreateFolder = canCreateFolder;
    }

    @Override
    public void clearData() {
        // Starts the pull-to-refresh animation, which triggers onRefreshBegin and so reloads the
        // list.
        mPullToRefresh.autoRefresh();
    }

    @Override
    public void showToast(String errorMessage) {
        // Shows the error with a retry action that repeats the first load, then also shows the
        // message as a toast through showError.
        mBimLoadStateView.setVisibility(View.VISIBLE);
        mBimLoadStateView.showLoadErrorWithRetry(errorMessage, new BimLoadStateView.RetryListener() {
            @Override
            public void onRetry() {
                loadResources(true, projectId, resId);
            }
        });
        showError(errorMessage);
    }

    @Override
    public void showInfo(String infoMessage) {
        // The list is emptied first so that stale rows do not stay behind the empty state. The
        // create-folder action is attached only when setLoadingEnabled has turned the flag on.
        items.clear();
        adapter.notifyDataSetChanged();
        mBimLoadStateView.setVisibility(View.VISIBLE);
        mBimLoadStateView.showInitEmpty(infoMessage);
        if (canCreateFolder) {
            mBimLoadStateView.setOnCreateNewFolderListener(listDelegate.createFolderClickListener(resId, projectId));
        }
    }

    @Override
    public Context getHostContext() {
        return this;
    }

    @Override
    public void setRefreshEnabled(boolean canRefresh) {
        // Passes the flag to the folder proxy as its create permission. The list itself is not
        // touched.
        listDelegate.setCreatePermission(canRefresh);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    public void showResources(List<BaseVO> baseVOList) {
        // A null list is ignored and leaves the current rows in place. Otherwise the rows are
        // rebuilt so that the entries from bindItems always come before the loaded resources.
        if (baseVOList == null) {
            return;
        }
        items.clear();
        bindItems(items, projectId, resId);
        items.addAll(baseVOList);
        refreshList();
    }

    @Override
    public void refreshContent() {
        // Switches the state view to its deleted-or-no-access display and turns the pull widget's
        // pull-to-refresh setting off.
        mBimLoadStateView.showDeletedOrNoGranted();
        mPullToRefresh.setPullToRefresh(false);
    }

    @Override
    public void onFolderCreated(ResourcesDTO resourcesDTO) {
        hideLoading();

        // On an empty list the top entries are added first, so the new folder has rows to follow.
        if (EmptyUtils.isEmpty(items)) {
            bindItems(items, projectId, resId);
        }

        // ArrayList.add at index 2 needs at least two rows to be present already, or it throws
        // IndexOutOfBoundsException. The new folder goes in right after those rows.
        items.add(2, new BaseVO(102, resourcesDTO));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRenameSucceeded(ResourcesDTO newResource) {
        dialogDelegate.onRenameSuccess(newResource, adapter);
    }

    @Override
    public void onDeleted(ResourcesDTO resourcesDTO) {
        dialogDelegate.onDeleteSuccess(resourcesDTO, adapter);

        // After the proxy removes the resource, a list with no resource rows left switches to the
        // empty state with its default message.
        if (!(adapter.hasResourceItem())) {
            showInfo("暂无内容");
        }
    }

    @Override
    public String getPageTag() {
        return presenter.getCurrentName();
    }

    /**
     * The header is inserted before the create-folder item, and both go into the list that is
     * passed in.
     */
    public void bindItems(List<BaseVO> topItems, String projectId, String resId) {
        dialogDelegate.insertHeader(topItems, projectId);
        listDelegate.insertCreateFolderItem(topItems, resId, projectId);
    }
}
