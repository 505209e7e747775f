/*
 * Shows one file's details (name, size, version, last editor and time, preview) and lets the user
 * keep the file offline or share it. The activity is the DownloadTaskView of a FileInfoPresenter:
 * onCreate renders the ResourcesDTO from the Intent, and the presenter calls back through methods
 * such as showResourceInfo, showDownloadInfo, showFileName and showDownloadPath. Turning the
 * offline switch on runs checkNetworkAndDownload, then startOfflineDownload, then a
 * storage-permission request, then onPermissionsGranted, which either calls showDownloadProgress
 * to hand off to DownloadResService or defers to the presenter. fileInfo is the state all of these
 * read, and suppressCheckEvent keeps switch changes made in code from re-entering that flow.
 */
package com.netease.bimdesk.ui.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.bimdesk.R;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.DownloadTaskUtils;
import com.netease.bimdesk.util.FileUtil;
import com.netease.bimdesk.util.NetworkUtils;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.domain.converter.DataMapper;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.backend.DownloadResService;
import com.netease.bimdesk.ui.di2.DaggerFileInfoComponent;
import com.netease.bimdesk.ui.di2.FileInfoComponent;
import com.netease.bimdesk.ui.errors.DialogHelper;
import com.netease.bimdesk.ui.errors.PermissionHelper;
import com.netease.bimdesk.ui.errors.ToastHelper;
import com.netease.bimdesk.ui.presenter.FileInfoPresenter;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.contract.DownloadTaskView;
import com.netease.bimdesk.ui.view.widget.dialog.ShareActionBottomSheetDialog;
import com.netease.bimdesk.ui.vo.AppInfo;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FileInfoActivity extends BaseActivity implements DownloadTaskView {

    /**
     * Launches the screen with fileInfo as the "file_info" extra; a null context or file makes it
     * a no-op.
     */
    public static void start(Context context, ResourcesDTO fileInfo) {
        if (context == null || fileInfo == null) return;
        Intent intent = new Intent(context, FileInfoActivity.class);
        intent.putExtra("file_info", fileInfo);
        context.startActivity(intent);
    }
    /**
     * Also stores whether the caller came from the Unity player, which changes the back behaviour
     * and makes onCreate ask the presenter to show the not-downloadable state.
     */
    public static void start(Context context, ResourcesDTO fileInfo, Boolean fromUnity) {
        if (context == null || fileInfo == null) return;
        Intent intent = new Intent(context, FileInfoActivity.class);
        intent.putExtra("file_info", fileInfo);
        intent.putExtra("isFromUnity", fromUnity);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_filename)
    TextView mFileName;
    @BindView(R.id.tv_current_version)
    TextView mCurrentVersion;
    @BindView(R.id.tv_uploaddate)
    TextView mUploaddate;
    @BindView(R.id.tv_filesize)
    TextView mFileSize;
    @BindView(R.id.tv_uploader)
    TextView mUploader;
    @BindView(R.id.tv_savefile_offline)
    TextView mTxtOffline;
    @BindView(R.id.switch_savefile_offline)
    SwitchCompat mOfflineFileSave;
    @BindView(R.id.rl_share_info)
    RelativeLayout mShareInfo;
    @BindView(R.id.share_bottomline)
    View mShareLine;
    @BindView(R.id.rv_offline_container)
    RelativeLayout mRvOfflineContainer;
    @BindView(R.id.offline_container_divider)
    View mOffLinefileDivider;
    @BindView(R.id.file_preview)
    SimpleDraweeView mLoadingImageView;

    FileInfoPresenter presenter;
    BimRepository offlineRepository;


    /**
     * True only while setDownloadEnabled changes the switch, so the check listener can tell
     * changes made in code from user taps.
     */
    boolean suppressCheckEvent;
    /**
     * The file on screen; each non-null showResourceInfo call replaces it, and every download and
     * share path reads it.
     */
    ResourcesDTO fileInfo;



    /**
     * Set by showDownloadInfo and passed to presenter.loadFileInfo after permission is granted.
     */
    DownloadResInfoPO downloadInfo;
    private AlertDialog storageDialog;
    /**
     * Read from the isFromUnity extra; when true, leaving the screen starts UnityPlayerActivity
     * again.
     */
    private Boolean fromUnity = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarVisible(true);
        setContentView(R.layout.file_info_activity);
        ButterKnife.bind(this);
        initToolbar();
        injectDependencies();
        initListeners();
        if (getIntent() != null) {
            // Null only when the Intent lacks the extra; both start() overloads refuse a null
            // fileInfo, and showResourceInfo and downloadFile rely on that.
            fileInfo = (ResourcesDTO) getIntent().getSerializableExtra("file_info");
            fromUnity = getIntent().getBooleanExtra("isFromUnity",false);
        }
        // Here the resource and fileInfo are the same object, so the prsId and shared copy in
        // showResourceInfo changes nothing; a null fileInfo skips rendering but is still passed to
        // downloadFile.
        showResourceInfo(fileInfo);
        presenter.downloadFile(fileInfo);
        if(fromUnity){
            presenter.showNotDownloadable(fileInfo);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        StatisUtils.track("06164", null);
    }

    private void initListeners() {
        suppressCheckEvent = false;
        mOfflineFileSave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // ignore changes made in code through setDownloadEnabled
                if (suppressCheckEvent){
                    return;
                }
                StatisUtils.track("06161", null);
                // A tap that turns the switch on starts the network-aware download; a tap that
                // turns it off asks before dropping the offline copy, and the cancel button of
                // either dialog puts the switch back.
                if (isChecked) {
                    checkNetworkAndDownload();
                } else {
                    showCloseOfflineDialog();
                }
            }
        });

        mShareInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisUtils.track("06165", null);
                presenter.shareFile(fileInfo);
            }
        });
    }

    @Override
    public void showDownloadError(DownloadResInfoPO downloadInfoPO) {
        DownloadResService.cancelDownload(getHostContext(), downloadInfoPO);
        presenter.saveDownloadInfo(downloadInfoPO);
    }

    /**
     * Confirming calls presenter.removeFromRecent; cancelling checks the switch again through
     * setDownloadEnabled, so the listener does not reopen this dialog.
     */
    public void showCloseOfflineDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("关闭离线文件？");
        builder.setMessage("关闭离线后，下载的离线文件将不会被保存。");
        builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.removeFromRecent(fileInfo);
            }
        });
        builder.setNegativeButton("取消关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setDownloadEnabled(true);
            }
        });
        builder.create().show();
    }

    /**
     * Wi-Fi, or a file smaller than 10 * 1024 = 10240 (10 KB in the byte units formatFileSize
     * assumes), goes straight to the download. A disconnected state toasts and resets the switch.
     * Any other state shows a dialog worded for mobile ("wap") or unknown networks, whose buttons
     * continue or reset.
     */
    public void checkNetworkAndDownload() {
        boolean canDownloadDirectly = false;
        if (NetworkUtils.getNetworkState().equals("wifi")){
            canDownloadDirectly = true;
        } else if(fileInfo != null && fileInfo.getResSize() < 10 *  1024){
            canDownloadDirectly = true;
        }
        if (canDownloadDirectly) {
            startOfflineDownload();
        } else if (NetworkUtils.getNetworkState().equals("disconnect")){
            ToastHelper.showShortToast("文件离线失败，请重试");
            setDownloadEnabled(false);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            String netTip = "";
            if (NetworkUtils.getNetworkState().equals("wap")) {
                netTip = "当前正在使用3G/4G网络，下载离线文件会消耗你的流量。";
            } else {
                netTip = "当前处于未知网络";
            }
            builder.setMessage(netTip);
            builder.setPositiveButton("继续下载", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startOfflineDownload();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setDownloadEnabled(false);
                }
            });
            builder.create().show();
        }
    }

    /**
     * Checks that the file can be kept offline and, if it can, only requests storage permission;
     * the download goes on in onPermissionsGranted. Each refusal resets the switch, and a toast
     * follows only when a branch set msg, so a preview status outside 1 to 4 resets silently.
     */
    public void startOfflineDownload() {
        if (fileInfo == null) {
            setDownloadEnabled(false);
            ToastHelper.showShortToast(R.string.ifc_is_not_ready_yet);
            return;
        }
        DownloadResInfoPO downloadResInfoPO = DataMapper.toDownloadPO(fileInfo);
        String key="";
        key = downloadResInfoPO.getPrimaryKey();
        String pictureKeyValue = fileInfo.getJobId();
        int type = fileInfo.getPreviewType();
        String msg = null;
        if (type == -1) {
            msg = "文件不支持离线";
            setDownloadEnabled(false);
        }else if (fileInfo.getPreviewStatus() != 1) {
            setDownloadEnabled(false);
            if (fileInfo.getPreviewStatus() == 2) {
                msg = "文件正在转换中";
            } else if(fileInfo.getPreviewStatus() == 4){
                msg = "文件转换失败";
            } else if (fileInfo.getPreviewStatus() == 3) {
                msg = "文件不支持预览";
            }
        } else {
            double filesize = fileInfo.getResSize();
            if (!StringUtils.isEmpty(AppInfo.getInstance().getUserId())) {
                File dirFile=null;
                try {
                    // The preview type picks the download folder: 0 uses "ifc", 2 to 4 use
                    // "normal", and any other type, 1 for example, uses "flat". For 2 to 4 an
                    // empty jobId is first filled as prjId_resId_versionId, so project 7, resource
                    // 42, version 3 gives "7_42_3".
                    if (type == 0) {
                        dirFile = DownloadTaskUtils.getDownloadFile("ifc", key +"", AppInfo.getInstance().getUserId());
                    } else if(type == 2||type== 3||type== 4){
                        if(StringUtils.isEmpty(pictureKeyValue)){
                            String pictureKey = fileInfo.getPrjId()+"_"+fileInfo.getResId()+"_"+fileInfo.getVersionId();
                            fileInfo.setJobId(pictureKey);
                        }
                        dirFile = DownloadTaskUtils.getDownloadFile("normal", key +"", AppInfo.getInstance().getUserId());
                    }else {
                        dirFile = DownloadTaskUtils.getDownloadFile("flat", key +"", AppInfo.getInstance().getUserId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only a folder that was found but lacks space for the file ends in the storage
                // dialog. Otherwise, including a null dirFile after an exception, the method
                // requests permission and returns before any toast.
                if(dirFile!=null&&!FileUtil.hasEnoughSpace(new Double(filesize).longValue(), dirFile)){
                    setDownloadEnabled(false);
                    showStorageLackDialog();
                    return;
                }else{
                    PermissionHelper.requestStoragePermission(this);
                    return;
                }
            }else{
                msg = "账号状态异常，请退出重新登录";
                setDownloadEnabled(false);
            }
        }
        if (msg != null) {
            ToastHelper.showShortToast(msg);
        }
    }

    @Override
    public void showDownloadProgress(final DownloadResInfoPO downloadResInfoPO) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showError("可进入 离线文件 查看");
                DownloadResService.deleteOldFile(FileInfoActivity.this, downloadResInfoPO.getProjId(), downloadResInfoPO.getResId(), downloadResInfoPO.getVersionId());
                DownloadResService.startDownload(getHostContext(), downloadResInfoPO);
            }
        });
    }

    @Override
    protected void onPermissionsGranted(List<String> permissions) {
        super.onPermissionsGranted(permissions);
        int previewType = fileInfo.getPreviewType();
        // Types 0 and 1 go straight to the download service. Other types go through the presenter
        // with downloadInfo, which stays null until showDownloadInfo has been called.
        if(previewType==0 || previewType==1){
            showDownloadProgress(DataMapper.toDownloadPO(fileInfo));
        }else {
            presenter.loadFileInfo(fileInfo, downloadInfo);
        }
    }

    private void initToolbar() {
        setLeftBtnText("返回");
        setCenterTitle("文件信息");
        setRightBtnVisible(false);
        setLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fromUnity){
                    startActivity(new Intent(FileInfoActivity.this, UnityPlayerActivity.class));
                    finish();
                } else {
                    onBackPressed();
                }
            }
        });
    }

    private void injectDependencies() {
        BimApplication application = BimApplication.getInstance();
        DaggerFileInfoComponent.builder().appComponent(application.getAppComponent())
                .module(new FileInfoComponent.FileInfoModule(this))
                .build().inject(this);
    }

    @Override
    public void showResourceInfo(ResourcesDTO resource) {
        if (resource != null) {
            resource.setPrsId(fileInfo.getPrsId());
            resource.setShared(fileInfo.isShared());
            fileInfo = resource;
            mFileName.setText(resource.getResName().trim());
            mFileSize.setText(formatFileSize(resource.getResSize()));
            mCurrentVersion.setText("第" + resource.getVersionId() + "版");
            mUploader.setText(resource.getLastOptUser() == null ? "" : resource.getLastOptUser().getDisplayName());
            long dataTime = resource.getLastOptUser() == null ? resource.getCreateTs() : resource.getModifyTs();
            mUploaddate.setText(formatTime(dataTime));
            if (!resource.canDownload()) {
                mTxtOffline.setText(R.string.offline_title);
                mTxtOffline.setAlpha(0.5f);
                mOfflineFileSave.setAlpha(0.5f);
                mOfflineFileSave.setEnabled(false);
            }
            presenter.addToRecent(resource);
            loadPreviewImage();
        }
    }

    private void loadPreviewImage() {
        // With no extension no icon is set. Otherwise the icon URI comes from the preview type,
        // status and extension, and type 2 also asks the presenter to open the online viewer.
        if (!TextUtils.isEmpty(fileInfo.getResExtension())) {
            Uri preUri = FileUtil.resolveIconUri(true, false, fileInfo.getPreviewType(), fileInfo.getPreviewStatus(), 0, fileInfo.getResExtension());
            mLoadingImageView.setImageURI(preUri);
            if (fileInfo.getPreviewType() == 2) {
                presenter.openOnlineViewer(fileInfo);
            }
        }
    }

    @Override
    public void showFileName(String strUrl) {
        String thumb = strUrl;
        if (!"gif".equalsIgnoreCase(fileInfo.getResExtension())) {
            thumb += String.format("&imageView&thumbnail=%sz%s", mLoadingImageView.getWidth(), mLoadingImageView.getHeight());
        }
        //用fresco加载网络图片
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(thumb).build();
        mLoadingImageView.setController(controller);
        GenericDraweeHierarchy hierarchy = mLoadingImageView.getHierarchy();
        hierarchy.setPlaceholderImage(R.drawable.icon_big_picture);
        hierarchy.setFailureImage(R.drawable.icon_big_picture);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (fromUnity){
            startActivity(new Intent(FileInfoActivity.this, UnityPlayerActivity.class));
        }
    }

    /**
     * time is in epoch milliseconds and is formatted in the device's default time zone and locale.
     */
    public String formatTime(long time) {
        Date d = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
        return sdf.format(d);
    }

    /**
     * Size in bytes to text. Below 1 KB it always returns "1KB" (500 gives "1KB"). Below 1000 KB
     * it rounds half-up to whole KB (1536 gives 1.5, then "2KB"). From 1000 to 1049 KB it returns
     * "1MB". Above that it divides KB by 1024 to one decimal (2097152 gives 2048 KB, then
     * "2.0MB"). String.valueOf keeps the BigDecimal from carrying the double's binary expansion.
     */
    public String formatFileSize(double filesize) {
        double kb = filesize / 1024;

        if (kb < 1) {
            return "1KB";
        } else if (kb < 1000) {
            BigDecimal b = new BigDecimal(String.valueOf(kb));
            // 四舍五入，保留至整数位
            b = b.setScale(0, BigDecimal.ROUND_HALF_UP);
            return b.toString() + "KB";
        } else if (kb < 1049) {
            return "1MB";
        } else {
            BigDecimal b = new BigDecimal(String.valueOf(kb));
            BigDecimal mBigDecimal = new BigDecimal("1024");
            b = b.divide(mBigDecimal, 1, BigDecimal.ROUND_HALF_UP);
            return b.toString() + "MB";
        }
    }

    @Override
    public void setDownloadEnabled(boolean show) {
        suppressCheckEvent = true;
        mOfflineFileSave.setChecked(show);
        suppressCheckEvent = false;
    }

    public void showStorageLackDialog() {
        // The single button dismisses the dialog and clears the field; each call overwrites the
        // field with a new dialog.
        storageDialog = DialogHelper.createDialog(getHostContext(), null, getResources().getString(R.string.lack_storage_size)
                , getResources().getString(R.string.i_get_it), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (storageDialog != null && storageDialog.isShowing()) {
                            storageDialog.dismiss();
                            storageDialog = null;
                        }
                    }
                }, null, null);
        storageDialog.show();
    }

    @Override
    public void showDownloadPath(final String shareString) {
        DebugLog.debug("shareString:" + shareString);
        showDialogFragment(new BaseActivity.DialogFactory() {
            @Override
            public DialogFragment createDialogFragment() {
                return ShareActionBottomSheetDialog.newInstance(fileInfo, shareString);
            }
        }, "Share");
    }

    @Override
    public void startDownload() {
        mShareInfo.setVisibility(View.GONE);
        mShareLine.setVisibility(View.GONE);
    }

    @Override
    public void showDownloadInfo(DownloadResInfoPO downloadResInfoPO) {
        this.downloadInfo = downloadResInfoPO;
    }

    @Override
    public void hideInitialView() {
        super.showLoadingDialog();
    }

    @Override
    public void hideLoadingState() {
        super.dismissLoadingDialog();
    }

    @Override
    public void showError(String s) {
        super.showToast(s);
    }

    @Override
    public void showLoadingState() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showToast(String s) {

    }

}
