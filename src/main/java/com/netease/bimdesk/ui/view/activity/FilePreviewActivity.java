/*
 * Shows one file's icon, name and size, and opens its preview, downloading the file first when the
 * resource opener has no local copy of an offline-type file. The screen is started either with
 * project id, file id and version, or with a file token, and loadFile picks addResource or
 * loadResource on the presenter to match. Results come back through the public view methods such
 * as showResources, showLoadError, refreshContent and startDownload. Download progress arrives as
 * local broadcasts, handled by a receiver that is registered just before
 * presenter.downloadResource and unregistered in openPreview and onDestroy.
 */
package com.netease.bimdesk.ui.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.FileUtil;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.domain.converter.DataMapper;
import com.netease.bimdesk.ui.backend.DownloadResService;
import com.netease.bimdesk.ui.di2.FilePreviewActivityComponent;
import com.netease.bimdesk.ui.di2.FilePreviewComponentImpl;
import com.netease.bimdesk.ui.helper.ResourceOpener;
import com.netease.bimdesk.ui.presenter.FilePreviewPresenter;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.contract.EmptyResourceView;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;

import java.util.Map;

import javax.inject.Inject;

public class FilePreviewActivity extends BaseActivity implements EmptyResourceView {
    /**
     * Null until showResources runs. The info button checks for null, but getFormattedSize,
     * onOpenFileClicked, onDownloadProgress and onDownloadCancelled dereference it directly.
     */
    private ResourcesDTO resources;

    @BindView(R.id.file_preview) ImageView mIvFileIcon;
    @BindView(R.id.file_name) TextView mTvFileName;
    @BindView(R.id.btn_open_file) Button mBtnOpenFile;
    @BindView(R.id.ll_progress_container) View mProgressContainer;
    @BindView(R.id.progress_tip) TextView mTvProgressTip;
    @BindView(R.id.download_progress_bar) ProgressBar mProgressBar;
    @BindView(R.id.btn_download_cancel) TextView mBtnCancel;
    @BindView(com.chuangji.bimdesktop.R.id.bim_load_state_view) BimLoadStateView mBimLoadStateView;

    /**
     * Both stay null until the first registerDownloadReceiver call, which is why
     * unregisterDownloadReceiver checks broadcastManager first.
     */
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver downloadReceiver;

    @Inject
    FilePreviewPresenter presenter;
    @Inject
    ResourceOpener previewHelper;

    private String projectId;
    private String fileId;
    /**
     * Null means no version; readIntentExtras maps a missing extra, read back as -1, to null.
     */
    private Integer version;
    private String fileToken;
    /**
     * Holds -1 when the intent carried no scenes extra.
     */
    private int scenes;
    private String scenesId;
    private String prsTitle;

    /**
     * A null version is stored as a null extra, and getIntExtra later reads it back as the default
     * -1.
     */
    public static void start(Context context, String projectId, String fileId, Integer version,
                             int scenes, String scenesId, String prsTitle) {
        if (context == null) {
            return;
        }
        Intent starter = new Intent(context, FilePreviewActivity.class);
        starter.putExtra("project_id", projectId);
        starter.putExtra("file_id", fileId);
        starter.putExtra("version", version);
        starter.putExtra("scenes", scenes);
        starter.putExtra("scenes_id", scenesId);
        starter.putExtra("prsTitle", prsTitle);
        context.startActivity(starter);
    }

    /**
     * A non-empty token takes priority, so the ids and version are dropped and the intent also
     * carries notification_flag. A null context gives a null intent rather than an exception.
     */
    public static Intent createIntent(Context context, String projectId, String fileId,
                                      Integer version, String fileToken) {
        if (context == null) {
            return null;
        }
        if (!StringUtils.isEmpty(fileToken)) {
            return createTokenIntent(context, fileToken);
        }
        Intent intent = new Intent(context, FilePreviewActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("file_id", fileId);
        intent.putExtra("version", version);
        return intent;
    }

    /**
     * Unlike createTokenIntent, this does not set notification_flag.
     */
    public static void startByToken(Context context, String fileToken) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, FilePreviewActivity.class);
        intent.putExtra("fileToken", fileToken);
        context.startActivity(intent);
    }

    /**
     * notification_flag is not read anywhere in this class.
     */
    public static Intent createTokenIntent(Context context, String fileToken) {
        if (context == null) {
            return null;
        }
        Intent intent = new Intent(context, FilePreviewActivity.class);
        intent.putExtra("fileToken", fileToken);
        intent.putExtra("notification_flag", true);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarVisible(true);
        setContentView(R.layout.file_preview_activity);
        ButterKnife.bind(this);
        injectDependencies();
        setupViews();
    }

    private void setupViews() {
        readIntentExtras();
        setupToolbar();
        loadFile();
        mBtnOpenFile.setOnClickListener(view -> onOpenFileClicked());
        mBtnCancel.setOnClickListener(view -> onDownloadCancelled());

    }

    /**
     * If there is no intent, every field keeps its default: null ids and token, and scenes 0
     * instead of -1.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            projectId = intent.getStringExtra("project_id");
            fileId = intent.getStringExtra("file_id");
            // -1 means no version was passed
            version = intent.getIntExtra("version", -1);
            if (version == -1) {
                version = null;
            }
            fileToken = intent.getStringExtra("fileToken");
            scenes = intent.getIntExtra("scenes", -1);
            scenesId = intent.getStringExtra("scenes_id");
            prsTitle = intent.getStringExtra("prsTitle");
        }
    }

    private void setupToolbar() {
        setCenterTitle("文件预览");
        setLeftBtnText("返回");
        setRightBtnText("文件信息");
        // Does nothing until a resource has loaded.
        setRightBtnClickListener(view -> {
            if (resources != null) {
                StatisUtils.track("06402", (Map) null);
                FileInfoActivity.start(this, resources);
            }
        });
    }

    /**
     * Ids win over the token. If neither ids nor a token is present, nothing is requested and the
     * views are left as inflated. This method is also the retry action for showLoadError.
     */
    public void loadFile() {
        if (!TextUtils.isEmpty(projectId) && !TextUtils.isEmpty(fileId)) {
            mBimLoadStateView.showInitLoading();
            mBimLoadStateView.setVisibility(View.VISIBLE);
            setContentVisibility(View.GONE);
            presenter.addResource(projectId, fileId, version, scenes, scenesId);
            return;
        }
        if (!StringUtils.isEmpty(fileToken)) {
            presenter.loadResource(fileToken);
            mBimLoadStateView.showInitLoading();
            mBimLoadStateView.setVisibility(View.VISIBLE);
            setContentVisibility(View.GONE);
        }
    }

    private void injectDependencies() {
        FilePreviewComponentImpl
                .builder()
                .setAppComponent(getAppComponent())
                .setModule(new FilePreviewActivityComponent.FilePreviewActivityModule(this))
                .build()
                .inject(this);
    }

    private void setContentVisibility(int content_visibility) {
        mIvFileIcon.setVisibility(content_visibility);
        mTvFileName.setVisibility(content_visibility);
        mBtnOpenFile.setVisibility(content_visibility);
    }

    /**
     * Overwriting projectId, fileId and version from the DTO means that a later retry of loadFile
     * takes the id branch, even when the screen was opened by token, as long as those values are
     * non-empty. The scene title and id from the intent are copied onto the DTO so
     * FileInfoActivity and the opener receive them.
     */
    public void showResources(ResourcesDTO resources) {
        projectId = resources.getPrjId();
        fileId = resources.getResId();
        version = resources.getVersionId();
        mBimLoadStateView.setVisibility(View.GONE);
        setContentVisibility(View.VISIBLE);
        this.resources = resources;
        this.resources.setPrsTitle(prsTitle);
        this.resources.setPrsId(scenesId);
        mTvFileName.setText(resources.getResName());
        String tip;
        // Without an extension the icon keeps whatever the layout set.
        if (!TextUtils.isEmpty(this.resources.getResExtension())) {
            Uri uri = FileUtil.getFileIconUri(true, this.resources);

            mIvFileIcon.setImageURI(uri);
        }

        // Only status 3 disables the button; every other status leaves it enabled, and
        // onOpenFileClicked then sorts out statuses 2 and 4.
        if (this.resources.getPreviewStatus() == 3) {
            tip = getResources().getString(R.string.cannot_open_file, getFormattedSize());
            mBtnOpenFile.setText(tip);
            mBtnOpenFile.setEnabled(false);
        } else {
            tip = getResources().getString(R.string.btn_open_file, getFormattedSize());
            mBtnOpenFile.setText(tip);
            mBtnOpenFile.setEnabled(true);
        }

    }

    @Override
    public void showError(String message) {
        // Uses the base implementation directly; this class overrides showToast with a no-op
        super.showToast(message);
    }


    /**
     * Calls to showToast on this screen show nothing; only showError reaches the base toast.
     */
    @Override
    public void showToast(String message) {

    }

    public void showContent() {
        mBimLoadStateView.setVisibility(View.GONE);
        setContentVisibility(View.VISIBLE);
    }

    /**
     * Leaves the load state view as the only visible content, with retry rerunning loadFile.
     */
    public void showLoadError(String message) {
        mBimLoadStateView.showLoadErrorWithRetry(message, new BimLoadStateView.RetryListener() {
            @Override
            public void onRetry() {
                loadFile();
            }
        });
        setContentVisibility(View.GONE);
    }

    @Override
    public void showInfo(String message) {
        mBimLoadStateView.setVisibility(View.VISIBLE);
        mBimLoadStateView.showInitEmpty(message);
    }

    public void showLoading() {
        showLoadingView();
    }

    public void hideLoading() {
        hideLoadingView();
    }

    @Override
    public void showLoadingState() {

    }

    @Override
    public void hideLoadingState() {

    }

    @Override
    public void resetView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideInitialView() {

    }

    /**
     * Shows the deleted-or-no-permission state and hides both the open button and the info button,
     * so the user cannot act on the file.
     */
    @Override
    public void refreshContent() {
        mBtnOpenFile.setVisibility(View.GONE);
        setCenterTitle("文件预览");
        setRightBtnVisible(false);
        mBimLoadStateView.showDeletedOrNoGranted();
    }

    /**
     * Needs resources to be set, or it throws a NullPointerException.
     */
    private String getFormattedSize() {
        return FileUtil.formatFileSize(resources.getResSize());
    }

    /**
     * Statuses 2 and 4 only show a tip. Otherwise a preview-ready resource is opened, and anything
     * else gets the failure tip. For offline types, fetchOfflineFile's result callback decides: a
     * null result starts a download through the presenter, and any other value opens the preview
     * at once.
     */
    private void onOpenFileClicked() {
        StatisUtils.track("01404", (Map) null);
        String tip;
        if (resources.getPreviewStatus() == 2) {
            tip = "文件转换中，请稍后再试";
        } else if (resources.getPreviewStatus() == 4) {
            tip = "文件预览生成失败，暂时无法查看";
        } else if (resources.isPreviewReady()) {
            // Marks the resource as shared when the screen was opened by file token.
            resources.setShared(hasFileToken());
            if (previewHelper.isOfflineType(resources)) {
                previewHelper.fetchOfflineFile(resources,
                        (inputTip) -> {
                            // The tip callback only logs the message and shows nothing to the
                            // user.
                            DebugLog.debug(inputTip);
                            return -1;
                        },
                        (isSucc) -> {
                            if (isSucc == null) {
                                registerDownloadReceiver();
                                presenter.downloadResource(resources);
                            } else {
                                openPreview();
                            }

                            return -1;
                        });
                return;
            }
            openPreview();
            return;
        } else {
            tip = "文件预览生成失败，暂时无法查看";
        }

        showError(tip);
    }

    /**
     * Unregistering after opening stops progress broadcasts once the preview is shown, whether it
     * opened directly or after the download finished.
     */
    private void openPreview() {
        previewHelper.openResource(this, resources, scenes, scenesId);
        unregisterDownloadReceiver();
    }

    private void registerDownloadReceiver() {
        // Dropping any earlier receiver first keeps repeated taps from stacking several receivers
        // on the same action.
        unregisterDownloadReceiver();
        broadcastManager = LocalBroadcastManager.getInstance(getHostContext());
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                DownloadResInfoPO downloadInfo =
                        (DownloadResInfoPO) intent.getSerializableExtra("DownloadResInfoPO");
                onDownloadProgress(downloadInfo);
            }
        };
        broadcastManager.registerReceiver(downloadReceiver, new IntentFilter(
                "com.netease.bimdesk.action.update.downloadtask"));
    }

    /**
     * Broadcasts for other resources are ignored by id. In the progress branch, a fileLength of
     * 2000000 at progress 25 gives 500000.0 for splitFileSize. Its two parts are joined, then
     * followed by "/" and the total size from getFormattedSize.
     */
    private void onDownloadProgress(DownloadResInfoPO downloadInfo) {
        if (!downloadInfo.getResId().equals(resources.getResId())) {
            return;
        }
        // Status 4 means the download has finished
        if (downloadInfo.getStatus() == 4) {
            mProgressContainer.setVisibility(View.GONE);
            mBtnOpenFile.setVisibility(View.VISIBLE);
            openPreview();
        } else {
            String[] split = FileUtil.splitFileSize(downloadInfo.getFileLength() *
                    downloadInfo.getProgress() / 100.0);
            String formattedSize = split[0] + split[1] + "/" + getFormattedSize();
            String tip = getResources().getString(R.string.preview_waiting, formattedSize);
            mTvProgressTip.setText(tip);
            mProgressBar.setProgress(downloadInfo.getProgress());
        }
    }

    /**
     * The body runs through runOnUiThread, so callers need not be on the main thread. Any old
     * local copy for the same project, resource and version is deleted before the hidden download
     * starts. The open button is then swapped for the progress container.
     */
    public void startDownload(DownloadResInfoPO downloadInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showError("开始下载");
                DownloadResService.deleteOldFile(FilePreviewActivity.this,
                        downloadInfo.getProjId(),
                        downloadInfo.getResId(),
                        downloadInfo.getVersionId());
                downloadInfo.setIsHidden(true);
                DownloadResService.startDownload(getHostContext(), downloadInfo);
                mProgressContainer.setVisibility(View.VISIBLE);
                mBtnOpenFile.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Restores the open button and cancels through a download record built from resources. The
     * progress receiver stays registered until openPreview or onDestroy.
     */
    private void onDownloadCancelled() {
        mProgressContainer.setVisibility(View.GONE);
        mBtnOpenFile.setVisibility(View.VISIBLE);
        DownloadResService.cancelDownload(getHostContext(), DataMapper.toDownloadPO(resources));
    }

    private boolean hasFileToken() {
        return !StringUtils.isEmpty(fileToken);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisUtils.track("06403", (Map) null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        unregisterDownloadReceiver();
    }

    /**
     * broadcastManager is never reset. A later call therefore passes the same receiver again, and
     * LocalBroadcastManager ignores a receiver that is not registered.
     */
    private void unregisterDownloadReceiver() {
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(downloadReceiver);
        }
    }
}
