/*
 * Shows a drawing's approval summary (project title, file name and file icon) and opens either its
 * approval-progress page or the drawing preview. The data comes from an ApproveFileInfoDTO passed
 * in the intent, or the injected presenter loads it from the scan string. setApproveFileInfo
 * splits the DTO into project, approval and resource fields, and the two buttons read those fields
 * later. onCreate must bind views and inject before initViews, because initViews touches both the
 * views and the presenter.
 */
package com.netease.bimdesk.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.EmptyUtils;
import com.netease.bimdesk.util.FileUtil;
import com.netease.bimdesk.data.AppConfig;
import com.netease.bimdesk.data.entity.ApproveDetailDTO;
import com.netease.bimdesk.data.entity.ApproveFileInfoDTO;
import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.ui.di2.ApproveFileInfoActivityComponent;
import com.netease.bimdesk.ui.di2.ApproveFileInfoComponent;
import com.netease.bimdesk.ui.presenter.ApproveFileInfoPresenter;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;

/**
 * 图纸详情
 */
public class ApproveFileInfoActivity extends BaseActivity {
    /**
     * Extra keys shared by the static launchers and initViews; a launcher and the reader must use
     * the same key or the extra is lost.
     */
    private static String scanStringKey = "scan_string";
    private static String approveFileInfoKey = "approvefile_info";
    @BindView(R.id.tv_approveprogress_btn)
    TextView mProgressBtn;
    @BindView(R.id.tv_catdrawing_btn)
    TextView mDrawingBtn;
    @BindView(R.id.tv_file_name)
    TextView mFileName;
    @BindView(com.chuangji.bimdesktop.R.id.tv_prj_name)
    TextView mPrjName;
    @BindView(R.id.status_image)
    ImageView mFileIcon;
    @BindView(R.id.tv_file_status)
    TextView mFileStatus;
    @BindView(com.chuangji.bimdesktop.R.id.bim_load_state_view)
    BimLoadStateView mBimLoadStateView;
    @Inject
    ApproveFileInfoPresenter mPresenter;

    /**
     * Scan string from the intent; it is forwarded to the presenter, the file preview and the
     * progress URL.
     */
    private String mScanString;
    /**
     * Set by initViews whenever it starts no load, and read by onBackPressed.
     */
    private boolean mOpenedFromScan;
    /**
     * Parts of the current DTO cached by setApproveFileInfo; each stays null until a non-null DTO
     * arrives.
     */
    private ProjectDetailDTO mProjectDetail;
    private ApproveDetailDTO mApproveDetail;
    private ResourcesDTO mResource;
    private ApproveFileInfoDTO mApproveFileInfo;

    /**
     * Returns the intent without starting it, for the caller to launch; a null context yields
     * null, so callers must check the result.
     */
    public static Intent newScanIntent(Context context, String scanString) {
        if(context == null) {
            return null;
        }
        Intent intent = new Intent(context, ApproveFileInfoActivity.class);
        intent.putExtra(scanStringKey, scanString);
        intent.putExtra("notification_flag", true);
        return intent;
    }

    public static void start(Context context, String scanString) {
        if(context == null) {
            return;
        }
        Intent intent = new Intent(context, ApproveFileInfoActivity.class);
        intent.putExtra(scanStringKey, scanString);
        context.startActivity(intent);
    }

    /**
     * A null context or a null DTO starts nothing; the DTO travels as a Serializable extra that
     * initViews reads back with getSerializableExtra.
     */
    public static void startWithInfo(Context context, ApproveFileInfoDTO approveFileInfoDTO, String scanString) {
        if (context == null)
            return;
        if(approveFileInfoDTO == null)
            return;
        Intent intent = new Intent(context, ApproveFileInfoActivity.class);
        intent.putExtra(approveFileInfoKey, approveFileInfoDTO);
        intent.putExtra(scanStringKey, scanString);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_drawinginfo);
        ButterKnife.bind(this);
        // Injection must come before initViews, which may call mPresenter.loadFileInfo.
        initInjector();
        initToolbar();
        initViews();
    }

    private void initToolbar() {
        setLeftBtnText("返回");
        setCenterTitle("图纸详情");
        setRightBtnVisible(false);
    }

    private void initInjector() {
        ApproveFileInfoComponent.builder().setAppComponent(getAppComponent())
                .setModule(new ApproveFileInfoActivityComponent.ApproveFileInfoActivityModule(this))
                .build().inject(this);
    }

    private void initViews() {
        if(getIntent() != null) {
            mApproveFileInfo = (ApproveFileInfoDTO) getIntent().getSerializableExtra(approveFileInfoKey);
            mScanString = getIntent().getStringExtra(scanStringKey);
            setApproveFileInfo(mApproveFileInfo);
        }
        // A load is started only when no DTO came with the intent and the scan string is
        // non-empty. Every other case, including an intent with neither, sets mOpenedFromScan.
        if(mApproveFileInfo == null && !TextUtils.isEmpty(mScanString)){
            mPresenter.loadFileInfo(mScanString);
        }else{
            mOpenedFromScan = true;
        }

        mProgressBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApproveProgress();
            }
        });
        mDrawingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads mResource on click and does nothing while it is null.
                if (mResource == null) {
                    return;
                }
                // Passes 4 as the scene value, the same number the progress URL uses, together
                // with the scan string.
                FilePreviewActivity.start(ApproveFileInfoActivity.this, mResource.getPrjId()
                        , mResource.getResId(), mResource.getVersionId()
                        , 4, mScanString, null);
            }
        });
    }


    /**
     * A null argument only clears mApproveFileInfo; the cached parts and the visible views keep
     * their previous state.
     */
    public void setApproveFileInfo(ApproveFileInfoDTO approveFileInfoDTO) {
        this.mApproveFileInfo = approveFileInfoDTO;
        if(mApproveFileInfo != null){
            mProjectDetail = mApproveFileInfo.getPrjInfo();
            mApproveDetail = mApproveFileInfo.getPrsInfo();
            mResource = mApproveFileInfo.getResInfo();
            mProgressBtn.setVisibility(View.VISIBLE);
            mDrawingBtn.setVisibility(View.VISIBLE);
            mFileStatus.setVisibility(View.VISIBLE);
            showProjectDetail(mProjectDetail);
            showResource(mResource);
        }
    }

    public void showProjectDetail(ProjectDetailDTO detailDTO){
        if(detailDTO != null){
            mPrjName.setVisibility(View.VISIBLE);
            mPrjName.setText(detailDTO.getPrjTitle());
        }
    }

    public void showResource(ResourcesDTO resourcesDTO){
        if(resourcesDTO != null){
            mFileName.setVisibility(View.VISIBLE);
            mFileName.setText(resourcesDTO.getResName());
            // The icon is set only when the resource has an extension; otherwise the image view
            // keeps whatever the layout shows.
            if (!TextUtils.isEmpty(resourcesDTO.getResExtension())) {
                Uri fileIconUri = FileUtil.resolveIconUri(true, false, resourcesDTO.getPreviewType(),
                        resourcesDTO.getPreviewStatus(), 0, resourcesDTO.getResExtension());
                mFileIcon.setImageURI(fileIconUri);
            }
        }
    }

    private void openApproveProgress() {
        // Returns quietly when there is no approval detail or no project detail.
        if(EmptyUtils.isEmpty(mApproveDetail) || mProjectDetail == null){
            return;
        }
        // With prjId "p1", prsId "a2" and scan string "x", this builds AppConfig.baseUrl +
        // "m/#/approveprogress?prjId=p1&prsId=a2&scenes=4&scenesId=x". Values are not URL-encoded,
        // and a null value is formatted as "null".
        String url = String.format("%sm/#/approveprogress?prjId=%s&prsId=%s&scenes=%s&scenesId=%s", AppConfig.baseUrl,
                mProjectDetail.getPrjId(), mApproveDetail.getPrsId(), 4, mScanString);
        CordovaAppActivity.start(this, new CordovaAppActivity.PageConfig.Builder()
                .setUrl(url).setTitle("审批进度")
                .build());
    }

    @Override
    public void onBackPressed() {
        // Starts the scanner screen first; super.onBackPressed then finishes this activity as
        // usual.
        if(mOpenedFromScan) {
            QrScanActivity.start(this);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base class has torn down.
        mPresenter.onDestroy();
    }

    /**
     * Shows the message in the load-state view's empty layout.
     */
    public void showError(String message) {
        mBimLoadStateView.showInitEmpty(message);
    }
}
