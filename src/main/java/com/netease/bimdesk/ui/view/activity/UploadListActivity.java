/*
 * Lists uploads and keeps each row current while the screen is in the foreground. onCreate injects
 * the presenter, adapter and layout manager, then binds the views, then wires the RecyclerView.
 * That order matters because the RecyclerView setup uses both the injected objects and the bound
 * view. The presenter fills the list through showUploadList and is restarted on each resume. While
 * the screen is resumed, local broadcasts from the upload service update progress, stage or error
 * on the row whose key matches. Event bus messages open image previews, retry an upload or delete
 * one.
 */
package com.netease.bimdesk.ui.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.message.CloudApiEventFactory;
import com.netease.bimdesk.message.DownloadTaskInfo;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.EmptyUtils;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.UploadWrapperPO;
import com.netease.bimdesk.domain.bo.ImagePreviewBO;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.di2.UploadListActivityComponent;
import com.netease.bimdesk.ui.di2.UploadListComponent;
import com.netease.bimdesk.ui.presenter.UploadListPresenter;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.adapter.UploadListAdapter;
import com.netease.bimdesk.ui.view.contract.ImagePreviewView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 上传列表
 */
public class UploadListActivity extends BaseActivity implements ImagePreviewView {

    /**
     * Filled by injection in initInjector, which runs before any use.
     */
    UploadListPresenter presenter;

    @BindView(R.id.rcv_upload_list)
    RecyclerView mRcvUploadList;

    UploadListAdapter adapter;
    RecyclerView.LayoutManager layoutManager;

    public static void start(Context context) {
        Intent intent = new Intent(context, UploadListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede ButterKnife.bind, which looks up views in this layout.
        setContentView(R.layout.upload_list_activity);

        initInjector();
        initToolbar();
        ButterKnife.bind(this);
        // Runs last, because it needs the bound RecyclerView and the injected adapter and layout
        // manager.
        initRecyclerView();
    }

    private void initInjector() {
        UploadListComponent
                .builder()
                .setAppModule(BimApplication.getInstance().getAppComponent())
                .setComponentModule(new UploadListActivityComponent.UploadListActivityModule(this))
                .build()
                .inject(this);
    }

    private void initToolbar() {
        setCenterTitle("上传列表");
        setLeftBtnNoArrowText("");
    }

    private void initRecyclerView() {
        mRcvUploadList.setLayoutManager(layoutManager);
        // Tells the RecyclerView that its own size does not change with the adapter's contents.
        mRcvUploadList.setHasFixedSize(true);
        mRcvUploadList.setAdapter(adapter);
    }

    @Override
    public void showUploadList(List<UploadWrapperPO> uploading2WrapperPORealmResults) {
        // Replaces the adapter's items with the list supplied by the presenter.
        adapter.setItems(uploading2WrapperPORealmResults);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoadingState() {

    }

    @Override
    public void hideLoadingState() {

    }

    @Override
    public void hideInitialView() {

    }

    @Override
    public Context getContext() {
        // The activity itself serves as the view's context.
        return this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so upload broadcasts are handled only while
        // the screen is resumed.
        unregisterUploadReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, not only the first, so the presenter restarts each time the
        // screen returns.
        presenter.onStart();
        registerUploadReceiver();
    }

    private void registerUploadReceiver() {
        // Must match the action checked in onReceive, or every message would be dropped there.
        IntentFilter filter = new IntentFilter("com.netease.bimdesk.ui.backend.UploadService.ACTION_MSG");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    private void unregisterUploadReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!"com.netease.bimdesk.ui.backend.UploadService.ACTION_MSG".equals(action)) {
                return;
            }
            // The payload is a serialized DownloadTaskInfo under the "msg" extra, and messages
            // with an empty payload are ignored.
            DownloadTaskInfo uploadTaskInfo = (DownloadTaskInfo) intent.getSerializableExtra("msg");
            if (EmptyUtils.isEmpty(uploadTaskInfo)) {
                return;
            }
            handleMsg(uploadTaskInfo);
        }
    };

    private void handleMsg(DownloadTaskInfo uploadTaskInfo) {
        DebugLog.debugWithTag("Upload/V", "#handleMsg: " + uploadTaskInfo);
        // The checks are independent, so one message can update both progress and stage. A stage
        // message that has a retry goes to the error path instead of the plain stage update.
        if (uploadTaskInfo.isProgressMessage()) {
            updateProgress(uploadTaskInfo);
        }
        if (uploadTaskInfo.isStageMessage()) {
            if (uploadTaskInfo.hasRetry()) {
                updateError(uploadTaskInfo);
            } else {
                updateStage(uploadTaskInfo);
            }
        }
    }

    private void updateProgress(DownloadTaskInfo uploadTaskInfo) {
        Pair<Integer, UploadWrapperPO> pair = findUploadItem(uploadTaskInfo.getKey());
        if (pair == null) {
            return;
        }
        // The row's progress is taken from the message's total. The items are then re-sorted so
        // the order reflects the new state.
        pair.second.setProgress(uploadTaskInfo.getTotal());
        adapter.sortItems();
    }

    private void updateError(DownloadTaskInfo uploadTaskInfo) {
        Pair<Integer, UploadWrapperPO> pair = findUploadItem(uploadTaskInfo.getKey());
        if (pair == null) {
            return;
        }
        // The error value is the retry count, and the stage is updated together with it.
        pair.second.setError(uploadTaskInfo.getRetryCount());
        pair.second.setStage(uploadTaskInfo.getStep());
        adapter.sortItems();
    }

    private void updateStage(DownloadTaskInfo uploadTaskInfo) {
        Pair<Integer, UploadWrapperPO> pair = findUploadItem(uploadTaskInfo.getKey());
        if (pair == null) {
            return;
        }
        pair.second.setStage(uploadTaskInfo.getStep());
        // A stage change also records the message's timestamp as the row's update time.
        pair.second.setUpdateTime(uploadTaskInfo.getTimestamp());
        adapter.sortItems();
    }

    /**
     * Returns null for an empty key without asking the adapter. Otherwise the pair holds the row
     * position first and the item second.
     */
    private Pair<Integer, UploadWrapperPO> findUploadItem(String path) {
        if (StringUtils.isEmpty(path)) {
            return null;
        }
        return adapter.findByPrimaryKey(path);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBusEvents(CloudApiEventFactory.CloudApiMessage event) {
        // A preview request passes every item with the event's number as the starting position,
        // and skips the row lookup.
        if (event.isShowPreview()) {
            presenter.showImagePreview(adapter.getItems(), event.getNumber());
            return;
        }
        Pair<Integer, UploadWrapperPO> pair = findUploadItem(event.getText());
        if (pair == null) {
            return;
        }
        // A retry resets the row to stage 3 with error 0 and redraws it before asking the
        // presenter to retry. If both retry and delete are set, both run in that order.
        if (event.isRetryUpload()) {
            pair.second.setStage(3);
            pair.second.setError(0);
            adapter.notifyItemChanged(pair.first);
            presenter.retryUpload(pair.second);
        }
        if (event.isDeleteUpload()) {
            presenter.deleteUpload(pair.second);
            // The presenter deletes the upload first, and then the row is removed at its position.
            adapter.removeItem(pair.first);
        }
    }

    @Override
    public void showImagePreviews(ArrayList<ImagePreviewBO> photos, int position) {
        ImagePreviewActivity.start(this, position, photos);
    }
}
