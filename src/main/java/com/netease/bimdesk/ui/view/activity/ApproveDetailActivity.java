/*
 * Shows one approval request and lets the current user act on it. On a fresh start it asks the
 * injected presenter to load the detail for the project and request ids from the launching intent;
 * after recreation it redraws from the wrapper saved in the state bundle. The presenter calls back
 * through the view contract, mainly showApproveWrapper, which fills the header, the overall status
 * and then the user's own status and bottom buttons. The inflated buttons route clicks to onClick,
 * whose popups hand approve, reject or withdraw back to the presenter, and opens and taps are
 * tracked as analytics events keyed on the launch source.
 */
package com.netease.bimdesk.ui.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.DateUtils;
import com.netease.bimdesk.util.EmptyUtils;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.data.AppConfig;
import com.netease.bimdesk.data.entity.ApproveDetailDTO;
import com.netease.bimdesk.data.entity.ApproveDetailWrapperDTO;
import com.netease.bimdesk.data.entity.ApproveTypeInfoDTO;
import com.netease.bimdesk.data.entity.CurrentApproveNodeDTO;
import com.netease.bimdesk.data.entity.MyApproveRightDTO;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.ui.di2.ApproveDetailActivityComponent;
import com.netease.bimdesk.ui.di2.ApproveDetailComponent;
import com.netease.bimdesk.ui.presenter.ApproveDetailPresenter;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.contract.ApproveDetailWrapperView;
import com.netease.bimdesk.ui.view.widget.ApprovePopupWindow;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.OneItemPopWindow;
import com.netease.bimdesk.ui.view.widget.UserAvatarView;
import com.netease.bimdesk.ui.vo.AppInfo;

@Deprecated
public class ApproveDetailActivity extends BaseActivity implements View.OnClickListener, ApproveDetailWrapperView {

    @BindView(R.id.root_view)
    View mRootView;

    @BindView(R.id.rv_approve_content)
    View mRvApproveContent;

    @BindView(R.id.bim_load_state_view)
    BimLoadStateView mBimLoadStateView;

    @BindView(R.id.tv_approve_name)
    protected TextView mTvApproveName;

    @BindView(R.id.rv_attach)
    protected View mAttachContainer;

    @BindView(R.id.rv_pproval_progress)
    protected View mApproveProgressContainer;

    @BindView(R.id.create_user_avator)
    protected UserAvatarView mCreateUserAvator;

    @BindView(R.id.current_approve_user_avator)
    protected UserAvatarView mApproveUserAvator;

    @BindView(R.id.iv_approve_status)
    protected ImageView mIvApproveStatus;

    @BindView(R.id.iv_approve_my_status)
    protected ImageView mIvApproveMyStatus;

    @BindView(R.id.iv_apv_signature_type)
    protected ImageView mIvSignatureType;

    @BindView(R.id.tv_create_user_name)
    protected TextView mTvCreateUserName;

    @BindView(R.id.tv_create_time)
    protected TextView mTvCreateTime;

    @BindView(R.id.tv_prj_name)
    protected TextView mTvPrjName;

    @BindView(R.id.tv_attach_file_num)
    protected TextView mTvAttachFileNum;

    @BindView(R.id.tv_current_approve_user_name)
    protected TextView mTvCurrentApproveUserName;

    @BindView(R.id.tv_apply_content)
    protected TextView mTvApplyContent;

    @BindView(R.id.ll_bottom_btn_container)
    protected ViewGroup mBomContainer;

    /**
     * Looked up in whichever bottom layout inflateBottomButtons last inflated; a layout that lacks
     * a button leaves that field holding its earlier value.
     */
    protected Button btnApprove;
    protected Button btnReject;
    protected Button btnWithdraw;
    /**
     * Root of the bottom layout now inside mBomContainer, or null; updateMyStatus removes it
     * before choosing a new one, so repeated loads never stack buttons.
     */
    protected View bottomButtonView;

    /**
     * Read from the intent extras and reused for every detail load, retry and the attachment
     * screen.
     */
    private String prjId;
    private String prsId;
    private String approveName;
    /**
     * Empty rather than null so the equals checks in updateMyStatus work before any load; holds
     * the current user's id only when the server's rights allow this user to act.
     */
    private String currentApproverId = "";
    private String creatorUserId = "";

    /**
     * Launch source from the intent; 0, 1 and 2 each pick a distinct analytics event id in the
     * track methods, while -1 (extra absent) or any other value tracks nothing.
     */
    private int from = -1;
    /**
     * Set only by showApproveWrapper and stay null until a wrapper arrives, which is why the click
     * handlers check approveDetail before acting.
     */
    private ApproveDetailWrapperDTO detailWrapper;
    private ApproveDetailDTO approveDetail;
    private MyApproveRightDTO approveRight;

    @Inject
    ApproveDetailPresenter approveDetailPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_detail);
        // Binding must come first because initData sets listeners on bound views, and injection
        // must precede initData because initData calls the presenter.
        ButterKnife.bind(this);

        injectDependencies();

        initData(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The presenter is stopped on pause, not on stop, so its work halts as soon as the screen
        // loses the foreground.
        approveDetailPresenter.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        approveDetailPresenter.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the last shown wrapper, which is still null if nothing loaded; the restore path
        // then draws nothing because showApproveWrapper ignores null.
        outState.putSerializable("res", detailWrapper);
    }

    private void initData(Bundle savedState) {
        initToolbar();

        mAttachContainer.setOnClickListener(this);
        mApproveProgressContainer.setOnClickListener(this);

        Intent intentArgs = getIntent();
        if (intentArgs != null) {
            prjId = intentArgs.getStringExtra("prjId");
            prsId = intentArgs.getStringExtra("prsId");
            from = intentArgs.getIntExtra("from", -1);
            trackOpenEvent();
        }

        // A fresh start loads from the presenter; a recreated activity reuses the saved wrapper
        // and makes no load call.
        if (savedState == null) {
            approveDetailPresenter.loadDetail(true, prjId, prsId);
        } else {
            detailWrapper = (ApproveDetailWrapperDTO) savedState.getSerializable("res");
            showApproveWrapper(detailWrapper);
        }
    }

    private void trackOpenEvent() {
        String eventId;
        // Example: from = 1 tracks the second id; from = -1 returns before StatisUtils.track is
        // called.
        switch (from) {
            case 0:
                eventId = "11012";
                break;
            case 1:
                eventId = "11013";
                break;
            case 2:
                eventId = "11014";
                break;

            default:
                return;
        }

        StatisUtils.track(eventId);
    }

    private void trackApproveEvent() {
        String eventId;
        // Same source mapping as trackOpenEvent, with its own ids; onClick calls it for the
        // attachment tap.
        switch (from) {
            case 0:
                eventId = "11015";
                break;
            case 1:
                eventId = "11016";
                break;
            case 2:
                eventId = "11017";
                break;

            default:
                return;
        }

        StatisUtils.track(eventId);
    }

    private void trackProgressEvent() {
        String eventId;
        // Same source mapping again, used when the approval progress page is opened.
        switch (from) {
            case 0:
                eventId = "11018";
                break;
            case 1:
                eventId = "11019";
                break;
            case 2:
                eventId = "11020";
                break;

            default:
                return;
        }

        StatisUtils.track(eventId);
    }

    private void initToolbar() {
        setLeftBtnText("审批");
        setCenterTitle("审批详情");
        setRightBtnVisible(false);
        setLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void injectDependencies() {
        // Builds the component from the app component and a module wrapping this activity as the
        // view, then fills approveDetailPresenter.
        ApproveDetailComponent.builder()
                .setAppComponent(getAppComponent())
                .setModule(new ApproveDetailActivityComponent.ApproveDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onClick(View view) {
        String eventId;
        // The attachment and progress taps track their own events and return; the three action
        // buttons break out to the shared track call with a fixed id each.
        switch (view.getId()) {
            case com.chuangji.bimdesktop.R.id.rv_attach:
                // approveName is filled by showApproveWrapper, so before the first load the
                // attachment screen receives null as the name.
                ApprovalFileListActivity.Companion.start(this, true, prjId, prsId, approveName, "", 1);
                trackApproveEvent();
                return;
            case R.id.rv_pproval_progress:
                // 审批进度
                openApproveProgress();
                trackProgressEvent();
                return;
            case R.id.btn_approve: // 通过
                this.submitApproval(true);
                eventId = "11021";
                break;
            case R.id.btn_reject: // 驳回
                this.submitApproval(false);
                eventId = "11023";
                break;
            case R.id.btn_withdraw: // 撤回
                this.withdrawApprove();
                eventId = "11022";
                break;
            default:
                return;
        }

        StatisUtils.track(eventId);
    }

    /**
     * 打开审批进度，H5页面
     */
    private void openApproveProgress() {
        // Nothing opens until a detail has been shown, since the URL needs its ids.
        if (EmptyUtils.isEmpty(approveDetail)) {
            return;
        }
        // The ids come from the loaded detail, not the intent extras, and no separator is added
        // between baseUrl and the route, so the base value has to supply the trailing slash.
        String url = String.format("%sm/#/approveprogress?prjId=%s&prsId=%s", AppConfig.baseUrl, approveDetail.getPrjId(), approveDetail.getPrsId());
        CordovaAppActivity.start(this, new CordovaAppActivity.PageConfig.Builder()
                .setUrl(url)
                .setTitle("审批进度")
                .build());
    }

    @Override
    public void hideApproveList() {
        // On this callback the load-state error view is shown and the detail is loaded again with
        // the flag set to false instead of true.
        showErrorView();
        approveDetailPresenter.loadDetail(false, prjId, prsId);
    }

    private void withdrawApprove() {
        // The single-item popup only revokes when a detail is loaded at the moment of the tap, not
        // when the popup was opened.
        OneItemPopWindow popWindow = new OneItemPopWindow(this, "撤回", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (approveDetail != null) {
                    approveDetailPresenter.revokeApprove(approveDetail.getPrjId(), approveDetail.getPrsId());
                }
            }
        });
        popWindow.showWithDimming(this, mRootView);
    }

    private void submitApproval(Boolean isPass) {
        if (approveDetail == null) {
            return;
        }
        if (isPass) {
        }
        // The callback receives the advice the user typed; submission also needs the detail's
        // current task node, whose task id names the step being decided, and does nothing without
        // it.
        ApprovePopupWindow popWindow = new ApprovePopupWindow(this, isPass, (String advice) -> {
            // 执行审批操作
            if (approveDetail != null) {
                CurrentApproveNodeDTO currentApproveNodeDTO = approveDetail.getCurrentTask();
                if (currentApproveNodeDTO != null) {
                    approveDetailPresenter.submitApprove(approveDetail.getPrjId(), approveDetail.getPrsId(), currentApproveNodeDTO.getTaskId(), isPass, advice);
                }
            }
            return null;
        });
        popWindow.showWithDimming(this, mRootView);
    }

    @Override
    public void hideLoadingState() {

    }

    @Override
    public void hideInitialView() {
        // Puts the load-state view into its initial loading display.
        mBimLoadStateView.showInitLoading();
    }

    @Override
    public void showLoadingState() {
        // Runs the empty hideLoadingState and the base showInitialView, then makes the load-state
        // view invisible; INVISIBLE keeps its layout space, unlike GONE.
        hideLoadingState();
        showInitialView();
        mBimLoadStateView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showError(String error) {
        // Routes the message to the base class toast rather than this class's override.
        super.showToast(error);
    }

    @Override
    public void showToast(String msg) {
        // Displays the message in the load-state view with a retry that repeats the full load
        // using the same ids.
        mBimLoadStateView.showLoadErrorWithRetry(msg, new BimLoadStateView.RetryListener() {
            @Override
            public void onRetry() {
                approveDetailPresenter.loadDetail(true, prjId, prsId);
            }
        });
    }

    @Override
    public void showApproveWrapper(ApproveDetailWrapperDTO approveDetailWrapper) {
        // A null wrapper leaves the previous state and views untouched.
        if (approveDetailWrapper == null) {
            return;
        }
        this.detailWrapper = approveDetailWrapper;
        this.approveDetail = approveDetailWrapper.getPrsInfo();
        // Cached for the attachment screen opened from onClick.
        this.approveName = approveDetail.getPrsTitle();
        mTvApproveName.setText(approveDetail.getPrsTitle());
        mTvCreateTime.setText(DateUtils.formatRelative(approveDetail.getCreateTs()));
        // Appending "" turns the count into text; passing the int directly to setText would treat
        // it as a string resource id.
        mTvAttachFileNum.setText(approveDetail.getTotalFileCnt() + "");
        updateSignatureIcon();

        UserDTO startUserDTO = approveDetail.getStartUser();
        if (startUserDTO != null) {
            String userName = startUserDTO.getAltDisplayName();
            mTvCreateUserName.setText(userName);
            creatorUserId = startUserDTO.getUserId();
        }
        // Called even when the start user is missing, in which case creatorUserId keeps its
        // earlier value.
        mCreateUserAvator.setUserAvatar(startUserDTO);

        mTvPrjName.setText(approveDetailWrapper.getPrjTitle());

        mTvApplyContent.setText(approveDetail.getPrsExp());

        // 审批状态处理
        updateApproveStatus(approveDetail.getPrsStatus(), "");

        // 我的审批状态
        approveRight = approveDetailWrapper.getMyOpt();
        // Only the current approver may act on a pending approval.
        currentApproverId = approveRight.isAllowOpt() ? AppInfo.getInstance().getUserId() : "";

        // 底部按钮处理
        updateMyStatus(approveRight.getApproveStatus());
    }


    private void updateSignatureIcon() {
        ApproveTypeInfoDTO approveTypeInfo = approveDetail.getApvTypeInfo();
        // The signature icon shows only for type 2; a missing type info hides it.
        this.mIvSignatureType.setVisibility(approveTypeInfo != null && approveTypeInfo.getApvType() == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showApproveTitle(String prsTitle) {
        mBimLoadStateView.showInitEmpty(prsTitle);
    }

    /**
     * 审批状态处理
     */
    private void updateApproveStatus(int status, String userName) {
        // Made visible first so that only the pending (0) and unknown cases need to hide it; the
        // status text is userName plus a label, so an empty name leaves a leading space.
        this.mIvApproveStatus.setVisibility(View.VISIBLE);
        switch (status) {
            case 0: // 待审批
                this.mIvApproveStatus.setVisibility(View.GONE);
                this.mTvCurrentApproveUserName.setText(userName + " 待审批");
                break;
            case 1: // 通过
                this.mIvApproveStatus.setImageDrawable(getResources().getDrawable(R.drawable.icon_approve_status_approved));
                this.mTvCurrentApproveUserName.setText(userName + " 已通过");
                break;
            case 2: // 驳回
                this.mIvApproveStatus.setImageDrawable(getResources().getDrawable(R.drawable.icon_approve_status_rejected));
                this.mTvCurrentApproveUserName.setText(userName + " 已驳回");
                break;
            case 3: // 撤回
                this.mIvApproveStatus.setImageDrawable(getResources().getDrawable(R.drawable.icon_approve_status_withdrawed));
                this.mTvCurrentApproveUserName.setText(userName + " 已撤回");
                break;
            default:
                this.mIvApproveStatus.setVisibility(View.GONE);
        }
        // Checks the loaded detail's status, not the status argument, and hides the approver row
        // for any non-pending request; nothing in this method makes the row visible again.
        if (approveDetail != null && approveDetail.getPrsStatus() != 0) {
            // 非待审批状态，不显示审批人信息
            this.mTvCurrentApproveUserName.setVisibility(View.GONE);
            this.mApproveUserAvator.setVisibility(View.GONE);
        }
    }

    /**
     * 根据我的审批状态显示底部
     */
    private void updateMyStatus(int myApproveStatus) {
        // Decisions run in order: creator-only withdraw, creator-withdrawn icon, then the server's
        // status for this user; for example a pending request created by this user whose rights
        // disallow acting leaves currentApproverId empty and gets the one-button layout.
        String curUserId = AppInfo.getInstance().getUserId();
        this.mBomContainer.setVisibility(View.VISIBLE);
        this.mIvApproveMyStatus.setVisibility(View.GONE);
        // 先去掉底部按钮
        if (bottomButtonView != null && bottomButtonView.getParent() == mBomContainer) {
            mBomContainer.removeView(bottomButtonView);
        }
        bottomButtonView = null;

        if (approveDetail != null && approveDetail.getPrsStatus() == 0 && creatorUserId.equals(curUserId)
                && !currentApproverId.equals(curUserId)) {
            // 自己提交的待审批单，只显示撤回按钮
            inflateBottomButtons(R.layout.approve_detail_one_btn);
            return;
        }

        // A withdrawn request seen by its creator shows the withdrawn icon and no buttons,
        // whatever the user's own status is.
        if (approveDetail != null && approveDetail.getPrsStatus() == 3 && creatorUserId.equals(curUserId)) {
            // 是自己提交的审批单，并且是撤回状态
            this.mIvApproveMyStatus.setVisibility(View.VISIBLE);
            this.mIvApproveMyStatus.setImageDrawable(getResources().getDrawable(R.drawable.icon_withdrawed));
            return;
        }

        // -1 and unknown values hide the whole bottom area; 1 to 3 show only an icon.
        switch (myApproveStatus) {
            case -1:
                this.mBomContainer.setVisibility(View.GONE);
                break;
            case 0:
                // A withdrawn request hides the container; buttons inflated below stay hidden with
                // it.
                if (approveDetail != null && approveDetail.getPrsStatus() == 3) {//撤回
                    this.mBomContainer.setVisibility(View.GONE);
                }

                // The three-button layout needs this user to be both creator and current approver
                // with cancel allowed; a plain current approver gets two buttons, and anyone else
                // an empty container.
                if (creatorUserId.equals(curUserId) && currentApproverId.equals(curUserId) && approveRight.isAllowCancel() == true) {
                    // 我的审批，且可撤回
                    inflateBottomButtons(R.layout.approve_detail_three_btn);
                } else if (currentApproverId.equals(curUserId)) {
                    // 我的审批
                    inflateBottomButtons(R.layout.approve_detail_two_btn);
                }
                break;
            case 1: // 通过
                this.mIvApproveMyStatus.setVisibility(View.VISIBLE);
                this.mIvApproveMyStatus.setImageDrawable(getResources().getDrawable(R.drawable.icon_approved));
                break;
            case 2: // 驳回
                this.mIvApproveMyStatus.setVisibility(View.VISIBLE);
                this.mIvApproveMyStatus.setImageDrawable(getResources().getDrawable(R.drawable.icon_rejected));
                break;
            case 3:// 撤回
                this.mIvApproveMyStatus.setVisibility(View.VISIBLE);
                this.mIvApproveMyStatus.setImageDrawable(getResources().getDrawable(R.drawable.icon_withdrawed));
                break;
            default:
                this.mBomContainer.setVisibility(View.GONE);

        }
    }

    private void inflateBottomButtons(@LayoutRes int res) {
        // Inflating with attachToRoot false returns the layout's own root, which is kept in
        // bottomButtonView and added explicitly so it can be removed later.
        bottomButtonView = LayoutInflater.from(this).inflate(res, mBomContainer, false);
        mBomContainer.addView(bottomButtonView);
        Button buttonToMount;
        // Each layout fills only the button fields it contains; the button in buttonToMount gets
        // its listener after the switch.
        switch (res) {
            case R.layout.approve_detail_three_btn:
                btnApprove = (Button) bottomButtonView.findViewById(R.id.btn_approve);
                btnReject = (Button) bottomButtonView.findViewById(R.id.btn_reject);
                btnWithdraw = (Button) bottomButtonView.findViewById(R.id.btn_withdraw);
                btnReject.setOnClickListener(this);
                btnApprove.setOnClickListener(this);
                buttonToMount = btnWithdraw;
                break;
            case R.layout.approve_detail_two_btn:
                btnApprove = (Button) bottomButtonView.findViewById(R.id.btn_approve);
                btnReject = (Button) bottomButtonView.findViewById(R.id.btn_reject);
                btnReject.setOnClickListener(this);
                buttonToMount = btnApprove;
                break;
            case R.layout.approve_detail_one_btn:
                btnWithdraw = (Button) bottomButtonView.findViewById(R.id.btn_withdraw);
                buttonToMount = btnWithdraw;
                break;
            // An unknown layout stays added but none of its views get a click listener.
            default:
                return;
        }
        buttonToMount.setOnClickListener(this);
    }
}
