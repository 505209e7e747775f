/*
 * Lists the files of one project, taken from the host intent's "project_id" extra, in a
 * pull-to-refresh list with a load state view for empty, error and deleted cases. The
 * SearchResultView methods update the list and the state views. showSearchResults rebuilds the
 * list as header and create-folder rows followed by the results. The create-folder, rename and
 * delete dialogs report back through the listener methods, which edit the same items list the
 * adapter shows. Dependencies are injected in onCreate because initList, run from onCreateView,
 * already needs the proxies.
 */
package com.netease.bimdesk.ui.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.EmptyUtils;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.ui.di2.ProjectFileComponent;
import com.netease.bimdesk.ui.di2.ProjectFileFragmentComponent;
import com.netease.bimdesk.ui.presenter.ProjectDetailListPresenter;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.adapter.ResourceListAdapter;
import com.netease.bimdesk.ui.view.contract.SearchResultView;
import com.netease.bimdesk.ui.view.fragment.base.SimpleBaseFragment;
import com.netease.bimdesk.ui.view.presenter.FolderCreationProxy;
import com.netease.bimdesk.ui.view.presenter.ResourceListProxy;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.PullToRefresh;
import com.netease.bimdesk.ui.view.widget.WrapContentLinearLayoutManager;
import com.netease.bimdesk.ui.view.widget.dialog.CreateFolderDialog;
import com.netease.bimdesk.ui.view.widget.dialog.RenameResourceDialog;
import com.netease.bimdesk.ui.view.widget.dialog.ResDeleteConfirmDialog;
import com.netease.bimdesk.ui.vo.BaseVO;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class ProjectFileFragment extends SimpleBaseFragment implements SearchResultView,
        ResDeleteConfirmDialog.OnDeleteListener, CreateFolderDialog.OnFolderCreatedListener,
        RenameResourceDialog.OnRenameSuccessListener {

    //region Binding
    @BindView(R.id.pull_to_refresh)
    protected PullToRefresh mPullToRefresh;
    @BindView(R.id.file_list)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.bim_load_state_view)
    protected BimLoadStateView mBimLoadStateView;
    //endregion


    ResourceListProxy<SearchResultView> listPresenter;
    /**
     * Both proxies and filePresenter are set by the component in injectDependencies.
     */
    FolderCreationProxy<SearchResultView> actionPresenter;
    ProjectDetailListPresenter filePresenter;

    //region View logic
    private String projectId;

    private ResourceListAdapter adapter;
    private List<BaseVO> items;

    /**
     * Page 1 is passed to every load and to the click listener; nothing in this class moves it on.
     */
    private int pageNo = 1;
    private int pageSize = 1;
    /**
     * Set through setLoadingEnabled and read only by showInfo, to decide whether the empty view
     * offers a create-folder action.
     */
    private boolean canCreateFolder = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable
    ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.project_file_fragment, container, false);
        unbinder = ButterKnife.bind(this, root);
        initView(savedInstanceState);
        return root;
    }

    private void injectDependencies() {
        ProjectFileComponent
                .builder()
                .appComponent(getAppComponent())
                .projectFileFragmentModule(new ProjectFileFragmentComponent.ProjectFileFragmentModule(this))
                .build()
                .inject(this);
    }

    private void initView(Bundle state) {
        // The list and adapter are built before the first load, so results have somewhere to go.
        initList();
        if (getActivity().getIntent() != null) {
            // A missing extra leaves projectId null, and loadFiles then returns without loading.
            projectId = getActivity().getIntent().getStringExtra("project_id");
            loadFiles(true);
        }

        mPullToRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh can start only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull passes refresh false, while the first load and retry pass true.
                loadFiles(false);
            }
        });

    }

    private void loadFiles(Boolean refresh) {
        if (StringUtils.isEmpty(projectId)) {
            return;
        }
        // The empty folder string matches the one used by updateFiles and registerUiEvents.
        filePresenter.loadDetail(refresh, projectId, "", pageNo);
    }

    private void initList() {
        items = new ArrayList<>();
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getHostContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ResourceListAdapter(getHostContext(), items);
        // pageSize and pageNo are passed in as values, so later changes to the fields would not
        // reach the listener.
        adapter.setItemClickListener(listPresenter.createItemClickListener(
                pageSize, pageNo
        ));
        mRecyclerView.setAdapter(adapter);
        adapter.setCreateFolderListener(actionPresenter.createFolderListener());
    }

    //endregion

    @Override
    public void showSearchResults(List<BaseVO> list, String errorMsg) {
        // The error is shown as a toast through the host BaseActivity, yet a non-null list is
        // still displayed below.
        if (!StringUtils.isEmpty(errorMsg)) {
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof BaseActivity) {
                ((BaseActivity) activity).showToast(errorMsg);
            }
        }
        // With a null list the pull indicator is left running; only the error, if any, is shown.
        if (list == null) {
            return;
        }
        items.clear();
        // Header and create-folder rows go into the emptied list first, so the results come after
        // them.
        updateFiles(items, projectId, "");
        items.addAll(list);
        adapter.notifyDataSetChanged();
        mPullToRefresh.refreshComplete();
    }

    @Override
    public void setLoadingEnabled(boolean enabled) {
        this.canCreateFolder = enabled;
    }

    @Override
    public void showInfo(String emptyMsg) {
        // The list is emptied before the empty view is shown, so old rows don't stay behind it.
        items.clear();
        adapter.notifyDataSetChanged();

        mBimLoadStateView.showInitEmpty(emptyMsg);
        if (canCreateFolder) {
            mBimLoadStateView.setOnCreateNewFolderListener(actionPresenter.createFolderClickListener("", projectId));
        }
    }

    //region Lifecycle
    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, with refresh false.
        filePresenter.reloadOnEvent(false, projectId, "", pageNo);
        // UI events are registered only when rows exist; if the list is empty at resume,
        // registration is skipped.
        if (!EmptyUtils.isEmpty(items)) {
            listPresenter.registerUiEvents("", adapter);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with reloadOnEvent in onResume.
        filePresenter.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        filePresenter.onDestroy();
    }

    @Override
    protected void onVisibleAndResumed() {
        super.onVisibleAndResumed();
    }
    //endregion

    @Override
    public void showInitialView() {
        super.showInitialView();
    }

    @Override
    public void hideInitialView() {
        mBimLoadStateView.setVisibility(View.GONE);
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
    }

    @Override
    public void clearData() {
        mPullToRefresh.refreshComplete();
    }

    @Override
    public void resetView() {

    }

    public FragmentManager getHostFragmentManager() {
        // Works only while the fragment is attached, because getActivity returns null otherwise.
        return getActivity().getSupportFragmentManager();
    }

    @Override
    public void showError(String error) {
        super.showToast(error);
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        // Only passes the flag on to the folder proxy as the create permission.
        actionPresenter.setCreatePermission(enabled);
    }

    @Override
    public String getPageTag() {
        return filePresenter.getCurrentTitle();
    }

    @Override
    public void showToast(String message) {
        // Replaces the toast: the message appears in the state view with a retry action instead.
        mBimLoadStateView.showLoadErrorWithRetry(message, new BimLoadStateView.RetryListener() {
            @Override
            public void onRetry() {
                // Retry does nothing while projectId is empty.
                if (!TextUtils.isEmpty(projectId)) {
                    loadFiles(true);
                }
            }
        });
    }

    @Override
    public void showEmptyView() {
        mBimLoadStateView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingState() {
        // A load that succeeds ends here, one that fails in showLoadingState.
        showLoadingState();
    }

    @Override
    public void showLoadingState() {
        // INVISIBLE, not GONE, hides the state view but keeps its space in the layout.
        hideLoading();
        super.showInitialView();
        mBimLoadStateView.setVisibility(View.INVISIBLE);
        mPullToRefresh.refreshComplete();
    }

    @Override
    public void refreshContent() {
        mBimLoadStateView.showDeletedOrNoGranted();
    }

    public void updateFiles(List<BaseVO> items, String projectId, String folderName) {
        // The header insert runs before the create-folder insert, and both change the list passed
        // in.
        listPresenter.insertHeader(items, projectId);
        actionPresenter.insertCreateFolderItem(items, folderName, projectId);
    }

    @Override
    public void onFolderCreated(ResourcesDTO resourcesDTO) {
        DebugLog.verboseWithTag("ProjectFile/Frag", "#onFolderCreated: " + resourcesDTO);
        // add at index 2 throws unless the list already holds at least two entries, so an empty
        // list is filled by updateFiles first.
        if (items.isEmpty()) {
            updateFiles(items, projectId, "");
        }
        items.add(2, new BaseVO(102, resourcesDTO));
        // Clears the empty state view now that the list has a folder.
        showLoadingState();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRenameSucceeded(ResourcesDTO resourcesDTO) {
        listPresenter.onRenameSuccess(resourcesDTO, adapter);
    }

    @Override
    public void onDeleted(ResourcesDTO resourcesDTO) {
        listPresenter.onDeleteSuccess(resourcesDTO, adapter);
        // Once the last resource row is gone, the empty message is shown, with the create-folder
        // action if it is allowed.
        if (!adapter.hasResourceItem()) {
            showInfo("暂无内容");
        }
    }
}
