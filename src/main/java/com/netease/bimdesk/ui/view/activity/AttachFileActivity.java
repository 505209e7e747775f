/*
 * Lists the attachments of an approval whose project id, id and title come from the intent.
 * ContentPresenter loads the content and pushes results back through the BaseListView callbacks.
 * showBaseList replaces mItems, and refreshList hands it to ResourceListAdapter. Pull-to-refresh
 * and the error retry reload the list; after recreation the list is restored from the saved bundle
 * without a load. Tapping a file row opens an image gallery built from all previewable rows, or
 * the generic file preview. The presenter is stopped on each pause and destroyed with the
 * activity.
 */
package com.netease.bimdesk.ui.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import javax.inject.Inject;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.util.EmptyUtils;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.domain.bo.ImagePreviewBO;
import com.netease.bimdesk.domain.converter.ImagePreviewMapper;
import com.netease.bimdesk.ui.di2.AttachFileComponent;
import com.netease.bimdesk.ui.di2.AttachFileInjector;
import com.netease.bimdesk.ui.errors.ToastHelper;
import com.netease.bimdesk.ui.presenter.ContentPresenter;
import com.netease.bimdesk.ui.view.adapter.ResourceListAdapter;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.contract.BaseListView;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.PullToRefresh;
import com.netease.bimdesk.ui.view.widget.WrapContentLinearLayoutManager;
import com.netease.bimdesk.ui.vo.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 资源
 *
 * 附件列表
 *
 */
@Deprecated
public class AttachFileActivity extends BaseActivity implements BaseListView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.bim_load_state_view)
    BimLoadStateView mBimLoadStateView;
    @BindView(R.id.pull_to_refresh)
    PullToRefresh mPullToRefresh;
    @Inject
    ContentPresenter mPresenter;
    /**
     * mItems is the list the click handler and the save-state code read; showBaseList swaps the
     * whole reference, not its contents.
     */
    private ResourceListAdapter mAdapter;
    private List<BaseVO> mItems;
    /**
     * Extras read in onCreate and passed to every load and to the file preview.
     */
    private String mPrjId;
    private String mPrsId;
    private String mPrsTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attach_file_list_activity);
        // Extras are read before initView, because initView may load with them immediately.
        Intent intent = getIntent();
        if (intent != null) {
            mPrjId = intent.getStringExtra("PRJ_ID");
            mPrsId = intent.getStringExtra("PRSID");
            mPrsTitle = intent.getStringExtra("prsTitle");
        }
        ButterKnife.bind(this);
        initInjector();
        initView(savedInstanceState);
    }

    private void initInjector() {
        AttachFileComponent.builder().appModule(getAppComponent()).viewModule(new AttachFileInjector.AttachFileModule(this)).build().inject(this);
    }

    private void initView(Bundle savedInstanceState) {

        setCenterTitle("审批附件");


        initRecyclerView();

        // A fresh start loads from the presenter; a recreated activity restores the "res" list
        // saved by onSaveInstanceState and shows it without loading.
        if (savedInstanceState == null) {
            loadData(true, mPrjId, mPrsId, mPrsTitle);
        } else {
            mItems = (ArrayList<BaseVO>) savedInstanceState.getSerializable("res");
            refreshList();
        }
        setRightBtnVisible(false);

        mPullToRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only while the list is scrolled to the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh passes false as isRefresh, while the first load and the error
                // retry pass true.
                loadData(false, mPrjId, mPrsId, mPrsTitle);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initRecyclerView() {
        mItems = new ArrayList<>();
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getHostContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ResourceListAdapter(getHostContext(), mItems);
        mAdapter.setItemClickListener(new ResourceListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Ignores taps whose position is outside the current list, including negative
                // positions.
                if (CollectionUtils.isEmpty(mItems) || mItems.size() <= position)
                    return;
                if(position < 0){
                    return;
                }
                // Records a tracking event before any preview opens.
                StatisUtils.track("11026");
                BaseVO baseVO = mItems.get(position);
                ResourcesDTO resourcesDTO = baseVO.getResourceDTO();
                if (resourcesDTO == null)
                    return;

                // Only file resources open a preview
                if (resourcesDTO.getResType() == 4) {
                    // Blocked files show a toast and open nothing.
                    if (resourcesDTO.isAntispamBlocked()) {
                        ToastHelper.showShortToast("该文件包含敏感词，已被删除");
                        return;
                    }

                    // Previewable extensions go to the image gallery; every other file goes to the
                    // file preview.
                    if (resourcesDTO.isPreviewableExtension()) {
                        openImagePreview(resourcesDTO);
                        return;
                    }
                    openFilePreview(resourcesDTO);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Collects every row with view type 115 whose resource has a previewable extension. resIndex
     * is the tapped item's index within that filtered list, not within mItems. For rows [folder,
     * image A, document, image B], tapping B gives the list [A, B] and resIndex 1. The match uses
     * ==, so an item not found by identity opens at index 0. An empty list opens nothing.
     */
    private void openImagePreview(ResourcesDTO resourcesDTO) {
        ArrayList<ImagePreviewBO> imagePreviewBOArrayList = new ArrayList<>();
        int index = 0;
        int resIndex = 0;
        for (BaseVO vo : mItems) {
            if (vo.getViewTypeCode() == 115) {
                ResourcesDTO resourcesItem = vo.getResourceDTO();
                if (resourcesItem.isPreviewableExtension()) {
                    if (resourcesDTO == resourcesItem) {
                        resIndex = index;
                    }
                    imagePreviewBOArrayList.add(ImagePreviewMapper.toImagePreview(resourcesItem));
                    index++;
                }
            }
        }
        if (EmptyUtils.isEmpty(imagePreviewBOArrayList)) {
            return;
        }
        ImagePreviewActivity.start(this, resIndex, imagePreviewBOArrayList);
    }

    /**
     * Passes 2 as the scene value, with the approval id and title.
     */
    public void openFilePreview(ResourcesDTO resourcesDTO){
        FilePreviewActivity.start(this, resourcesDTO.getPrjId()
                , resourcesDTO.getResId(), resourcesDTO.getVersionId()
                , 2, mPrsId, mPrsTitle);
    }

    /**
     * Also ends the pull-to-refresh animation, so both a refresh and a restore stop the spinner.
     */
    private void refreshList() {
        mAdapter.setItems(mItems);
        mAdapter.notifyDataSetChanged();
        mPullToRefresh.refreshComplete();
    }

    private void loadData(Boolean isRefresh, String prjId, String prsId, String prsTitle) {
        // The last two presenter arguments are always null here.
        mPresenter.loadContent(isRefresh, prjId, prsId, prsTitle, null, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The presenter is stopped on every pause.
        mPresenter.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under "res", the key initView reads back on recreation.
        outState.putSerializable("res", (Serializable) mItems);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    @Override
    public void showError(String prompt) {
        mBimLoadStateView.setVisibility(View.VISIBLE);
        mBimLoadStateView.showLoadErrorWithRetry(prompt, new BimLoadStateView.RetryListener() {
            @Override
            public void onRetry() {
                // Retry runs a full refresh with the original intent ids.
                loadData(true, mPrjId, mPrsId, mPrsTitle);
            }
        });
    }

    @Override
    public void showBaseList(List<BaseVO> baseVOList) {
        // The click handler and onSaveInstanceState read mItems, so both see the new list after
        // this call.
        mItems = baseVOList;
        refreshList();
    }

    @Override
    public void showKeyword(String keyword) {
        mBimLoadStateView.showInitEmpty(keyword);
    }

    public void showListLoading() {

    }

    public void hideListLoading() {

    }

    @Override
    public void showLoadingState() {
        // Hides the load-state view and ends the refresh animation.
        dismissLoadingDialog();
        dismissLoadingDialog();
        mBimLoadStateView.setVisibility(View.INVISIBLE);
        mPullToRefresh.refreshComplete();
    }

    @Override
    public void hideInitialView() {
        // Puts the load-state view into its initial loading layout.
        mBimLoadStateView.showInitLoading();
    }


    @Override
    public void showEmptyView() {
    }

    @Override
    public void hideLoadingState() {
    }

    public void showLoading() {
        super.showLoadingDialog();
    }

    @Override
    public void showToast(String message) {
        super.showToast(message);
    }
}
