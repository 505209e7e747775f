/*
 * Shows one approval process, identified by the project and process ids in the launching intent,
 * and lets the current user act on it. onCreate injects the presenter, reads the extras and starts
 * a load. A successful load stores the process details, the user's rights and the project title in
 * fields, and then every show method and the bottom action bar are redrawn from those fields. Taps
 * go through onClick to the presenter's approve, withdraw or signature calls, and each successful
 * action reloads the details. Failures appear on the load-state view with a retry, and analytics
 * events are keyed on the entry source passed as the from extra.
 */
package com.netease.bimdesk.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.DateUtils;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.AppConfig;
import com.netease.bimdesk.data.entity.ApproveDetailDTO;
import com.netease.bimdesk.data.entity.ApproveDetailWrapperDTO;
import com.netease.bimdesk.data.entity.CurrentApproveNodeDTO;
import com.netease.bimdesk.data.entity.MyApproveRightDTO;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.ui.di.ApprovalDetailComponent;
import com.netease.bimdesk.ui.di.ApprovalDetailComponentImpl;
import com.netease.bimdesk.ui.presenter.impl.ApprovePresenter;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.contract.StatefulBaseView;
import com.netease.bimdesk.ui.view.widget.ApprovePopupWindow;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.CenteredImageSpan;
import com.netease.bimdesk.ui.view.widget.EmojiTextView;
import com.netease.bimdesk.ui.view.widget.OneItemPopWindow;
import com.netease.bimdesk.ui.view.widget.UserAvatarView;
import com.netease.bimdesk.ui.vo.AppInfo;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ApprovalDetailActivity extends BaseActivity implements View.OnClickListener, StatefulBaseView {

    /**
     * Project and process ids read from the intent. Every presenter call and built URL uses them,
     * and the Companion launcher refuses to start unless both are non-empty.
     */
    private String prjId;
    private String prsId;
    /**
     * Entry source from the from extra. It is -1 when the extra is absent, and then every report
     * method below skips its event.
     */
    private int fromType = -1;

    private String prjName;
    /**
     * The three fields below are filled only by showDetail. They stay null until the first load
     * succeeds and are overwritten on each reload.
     */
    private ApproveDetailDTO approveDetail;
    private MyApproveRightDTO myApproveRight;
    /**
     * Read once in initViews and compared against the process's starter, drawer and active drawer
     * to decide visibility and actions.
     */
    private String currentUserId;
    /**
     * Root of whatever layout was last inflated into the bottom action container. It is replaced
     * on every inflateActionLayout call.
     */
    private View actionView;

    /**
     * Filled by initPresenter through the component builder, so it is null until onCreate has run
     * that step.
     */
    @Inject
    public ApprovePresenter presenter;

    /**
     * These overrides pass this view to the StatefulBaseView default helpers. showEmptyView has no
     * effect on this screen.
     */
    @Override
    public void showInfo(String info) {
        StatefulBaseView.StatefulBaseViewDefaults.defaultShowInfo(this, info);
    }

    @Override
    public void hideLoadingState() {
        StatefulBaseView.StatefulBaseViewDefaults.defaultHideLoading(this);
    }

    @Override
    public void showError(String info) {
        StatefulBaseView.StatefulBaseViewDefaults.defaultShowError(this, info);
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void resetView() {
        StatefulBaseView.StatefulBaseViewDefaults.defaultHideEmpty(this);
    }

    /**
     * Builds the component from the app component and a module bound to this view, then injects
     * the presenter field. It must run before fetchDetail uses the presenter.
     */
    private void initPresenter() {
        ApprovalDetailComponentImpl.builder().setComponent(getAppComponent()).setModule(new ApprovalDetailComponent.ApprovalDetailModule(this))
                .build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any cached lookup, because the cache keeps whatever
        // findViewById returns.
        setContentView(R.layout.activity_approval_detail);
        // Injection comes before initViews because initViews ends by calling the presenter.
        initPresenter();
        readIntentExtras();
        initViews();
    }

    private void readIntentExtras() {
        prjId = getIntent().getStringExtra("prjId");
        prsId = getIntent().getStringExtra("prsId");
        this.fromType = getIntent().getIntExtra("from", -1);
    }

    private void initViews() {
        setLeftBtnText("返回");
        setCenterTitle("审批详情");
        setRightBtnVisible(false);

        // Read here only, so reloads after an action keep comparing against the same user id.
        currentUserId = AppInfo.getInstance().getUserId();

        ((RelativeLayout) _$_findCachedViewById(R.id.rv_attach)).setOnClickListener(this);
        ((RelativeLayout) _$_findCachedViewById(R.id.rv_approval_progress)).setOnClickListener(this);

        // Reported before the request, so the entry event fires even if loading fails.
        reportEntryEvent();

        fetchDetail(true);
    }

    /**
     * isFirst picks the state shown while the request runs. True puts the load-state view into its
     * initial loading display, and false calls showErrorView, which is the path the approve and
     * withdraw callbacks use when they reload. On success the overlay is hidden via
     * showLoadingState before the fields are redrawn; on failure showToast shows the error with a
     * retry.
     */
    private void fetchDetail(boolean isFirst) {
        if (isFirst) {
            hideInitialView();
        } else {
            showErrorView();
        }
        presenter.getApproveDetail(prjId, prsId, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String info) {
                showToast(info);
                return Unit.INSTANCE;
            }
        }, new Function1<ApproveDetailWrapperDTO, Unit>() {
            @Override
            public Unit invoke(ApproveDetailWrapperDTO data) {
                showLoadingState();
                showDetail(data);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * The three parts of the response are stored first because every show method below reads the
     * fields rather than taking arguments. The bottom action bar is rebuilt last.
     */
    private void showDetail(ApproveDetailWrapperDTO data) {
        approveDetail = data.getPrsInfo();
        myApproveRight = data.getMyOpt();
        prjName = data.getPrjTitle();

        showApprovalName();
        showProjectName();
        showCreator();
        showCreateTime();
        showRemark();
        showProgress();
        showSealStatus();
        showAttachCount();
        updateBottomActions();
    }

    private void showProjectName() {
        ((TextView) _$_findCachedViewById(R.id.tv_prj_name)).setText(prjName);
    }

    private void showApprovalName() {
        if (approveDetail != null) {
            String approveName = approveDetail.getPrsTitle();
            if (approveName != null) {
                TextView tvApprovalName = (TextView) _$_findCachedViewById(R.id.tv_approval_name);
                if (approveDetail.isSpecialType()) {
                    // The "xx" placeholder is replaced by the smart approval icon
                    SpannableString spannableString = new SpannableString(approveName + "  xx");
                    Drawable d = getResources().getDrawable(R.drawable.icon_smart_approve);
                    // A drawable has empty bounds until they are set, so the span would draw
                    // nothing without this. Here it is sized from the drawable's minimum width and
                    // height.
                    d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                    // For a name of length 8 the text is the name, two spaces, then the
                    // placeholder at indexes 10 and 11. The span therefore runs from 10 to 12, so
                    // the icon replaces exactly the placeholder while the spaces keep it apart
                    // from the title.
                    spannableString.setSpan(new CenteredImageSpan(d), approveName.length() + 2, approveName.length() + 4, 1);
                    tvApprovalName.setText(spannableString);
                } else {
                    tvApprovalName.setText(approveName);
                }
            }
        }
    }

    private void showCreator() {
        // When the details or the starter are null, the name text is set to null and the avatar
        // gets a null user.
        UserDTO startUser = approveDetail != null ? approveDetail.getStartUser() : null;
        ((TextView) _$_findCachedViewById(R.id.tv_create_user_name)).setText(startUser != null ? startUser.getDisplayName() : null);
        ((UserAvatarView) _$_findCachedViewById(R.id.create_user_avatar)).setUserAvatar(approveDetail != null ? approveDetail.getStartUser() : null);
    }

    private void showCreateTime() {
        ((TextView) _$_findCachedViewById(R.id.tv_create_time)).setText(DateUtils.formatRelative(approveDetail.getCreateTs()));
    }

    private void showRemark() {
        String remark = approveDetail != null ? approveDetail.getPrsExp() : null;
        LinearLayout remarkContainer = (LinearLayout) _$_findCachedViewById(R.id.rv_remark_container);
        // Null and empty remarks both collapse the whole remark block instead of showing an empty
        // line.
        if (remark == null || remark.length() == 0) {
            remarkContainer.setVisibility(View.GONE);
        } else {
            remarkContainer.setVisibility(View.VISIBLE);
            ((EmojiTextView) _$_findCachedViewById(R.id.tv_remark)).setText(remark);
        }
    }

    /**
     * The progress row appears only when isProgressVisible allows it. Inside the row, the status
     * picks a string resource, and approved is split by isDrawing into sealed or all-passed text.
     * A null or unknown status leaves showContent at -1, which hides only the text while the row
     * itself stays visible and clickable.
     */
    private void showProgress() {
        RelativeLayout approvalProgress = (RelativeLayout) _$_findCachedViewById(R.id.rv_approval_progress);
        if (!isProgressVisible()) {
            approvalProgress.setVisibility(View.GONE);
        } else {
            approvalProgress.setVisibility(View.VISIBLE);
            // Status: 0 running, 1 approved, 2 rejected, 3 withdrawn
            Integer status = approveDetail != null ? approveDetail.getPrsStatus() : null;
            // -1 marks that no text was chosen.
            int showContent = -1;
            if (status != null && status == 3) {
                showContent = R.string.approve_withdrawed;
            } else if (status != null && status == 0) {
                showContent = R.string.approve_on_running;
            } else if (status != null && status == 2) {
                showContent = R.string.approve_rejected;
            } else if (status != null && status == 1) {
                if (approveDetail.isDrawing()) {
                    showContent = R.string.approve_sealed;
                } else {
                    showContent = R.string.all_passed;
                }
            }

            TextView tvApprovalProgress = (TextView) _$_findCachedViewById(R.id.tv_approval_progress);
            if (showContent == -1) {
                tvApprovalProgress.setVisibility(View.GONE);
            } else {
                tvApprovalProgress.setVisibility(View.VISIBLE);
                tvApprovalProgress.setText(StringUtils.getString(showContent));
                // Only the rejected state uses the reject color; every other state shares the gray
                // text color.
                if (showContent == R.string.approve_rejected) {
                    tvApprovalProgress.setTextColor(this.getResources().getColor(R.color.reject_txt_color));
                } else {
                    tvApprovalProgress.setTextColor(this.getResources().getColor(R.color.text_color_gray0));
                }
            }
        }
    }

    /**
     * Mirrors showProgress with drawables instead of strings, but it is gated by
     * isSealStatusVisible. A null or unknown status ends up hidden because the drawable stays at
     * -1.
     */
    private void showSealStatus() {
        ImageView ivApproveStatusSeal = (ImageView) _$_findCachedViewById(R.id.iv_approve_status_seal);
        if (!isSealStatusVisible()) {
            ivApproveStatusSeal.setVisibility(View.GONE);
        } else {
            ivApproveStatusSeal.setVisibility(View.VISIBLE);

            Integer status = approveDetail != null ? approveDetail.getPrsStatus() : null;
            int showDrawable = -1;
            if (status != null && status == 3) {
                showDrawable = R.drawable.icon_approve_status_withdrawed;
            } else if (status != null && status == 0) {
                // 运行中，不展示图标
                ivApproveStatusSeal.setVisibility(View.GONE);
                showDrawable = -1;
            } else if (status != null && status == 2) {
                showDrawable = R.drawable.icon_approve_status_rejected;
            } else if (status != null && status == 1) {
                if (approveDetail.isDrawing()) {
                    showDrawable = R.drawable.icon_approve_status_sealed;
                } else {
                    showDrawable = R.drawable.icon_approve_status_approved;
                }
            }

            if (showDrawable != -1) {
                ivApproveStatusSeal.setImageDrawable(getResources().getDrawable(showDrawable));
            } else {
                ivApproveStatusSeal.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns true when no details are loaded. For a special-type process it returns false unless
     * the current user started the process or is its draw user; any other process shows progress
     * to everyone.
     */
    private boolean isProgressVisible() {
        if (approveDetail != null) {
            if (approveDetail.isSpecialType()) {
                if (!approveDetail.isStartUser(currentUserId) && !approveDetail.isDrawUser(currentUserId)) {
                    // 既不是发起人也不是盖章人，不展示审批进度。
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Returns true only when details exist, the status is not running, progress is visible and,
     * for a special type, the current user is the starter. For example, a special-type approved
     * process viewed by a draw user who did not start it passes the progress check but gets false
     * here.
     */
    private boolean isSealStatusVisible() {
        if (approveDetail != null) {
            if (approveDetail.getPrsStatus() == 0) {
                return false;
            }

            // 进度显示，才会有图标的显示。
            if (!isProgressVisible()) {
                return false;
            }

            if (approveDetail.isSpecialType()) {
                // 智能合同,如果是当前用户发起的才显示
                if (approveDetail.isStartUser(currentUserId)) {
                    return true;
                } else {
                    // 智能合同,不是当前用户发起的不展示
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Builds text such as "3个" by concatenating the total file count with the unit.
     */
    private void showAttachCount() {
        ((TextView) _$_findCachedViewById(R.id.tv_attach_file_num)).setText("" + approveDetail.getTotalFileCnt() + "个");
    }

    /**
     * An active drawer always gets the seal tip, which overrides any approve rights. Otherwise
     * statuses -1, 0 and 1 go through the allow-operate and allow-cancel matrix. For example,
     * status 0 with operate allowed and cancel not allowed gives the approve and reject buttons,
     * status 1 with neither gives the approved result, and status 0 or -1 with neither hides the
     * bar. With null rights or any status outside -1 to 3, the bar keeps whatever it showed
     * before.
     */
    private void updateBottomActions() {
        if (approveDetail.isActiveDrawer(currentUserId)) {
            showSealedResult();
            return;
        }
        if (myApproveRight != null) {
            switch (myApproveRight.getApproveStatus()) {
                case -1:
                case 0:
                case 1:
                    if (!myApproveRight.isAllowOpt() && myApproveRight.isAllowCancel()) {
                        showWithdrawOnlyButton();
                    } else if (myApproveRight.isAllowOpt() && myApproveRight.isAllowCancel()) {
                        // 同意、拒绝、撤回 三个按钮
                        showThreeButtons();
                    } else if (myApproveRight.isAllowOpt() && !myApproveRight.isAllowCancel()) {
                        showApproveRejectButtons();
                    } else if (!myApproveRight.isAllowOpt() && !myApproveRight.isAllowCancel()) {
                        if (myApproveRight.getApproveStatus() == 1) {
                            showApprovedResult();
                        } else {
                            hideBottomActions();
                        }
                    }
                    break;
                case 2:
                    showRejectedResult();
                    break;
                case 3:
                    showWithdrawnResult();
                    break;
            }
        }
    }

    /**
     * Only hides the container. The last inflated view stays inside it until the next
     * inflateActionLayout clears it.
     */
    private void hideBottomActions() {
        ((LinearLayout) _$_findCachedViewById(R.id.bottom_action_container)).setVisibility(View.GONE);
    }

    /**
     * Each button variant inflates a fresh layout, so listeners are attached again every time. All
     * button taps land in onClick.
     */
    private void showWithdrawOnlyButton() {
        inflateActionLayout(R.layout.approve_detail_one_btn);
        if (actionView != null) {
            Button btnWithdraw = (Button) actionView.findViewById(R.id.btn_withdraw);
            btnWithdraw.setOnClickListener(this);
        }
    }

    private void showApproveRejectButtons() {
        inflateActionLayout(R.layout.approve_detail_two_btn);
        if (actionView != null) {
            Button btnApprove = (Button) actionView.findViewById(R.id.btn_approve);
            Button btnReject = (Button) actionView.findViewById(R.id.btn_reject);
            btnApprove.setOnClickListener(this);
            btnReject.setOnClickListener(this);
        }
    }

    private void showThreeButtons() {
        inflateActionLayout(R.layout.approve_detail_three_btn);
        if (actionView != null) {
            Button btnApprove = (Button) actionView.findViewById(R.id.btn_approve);
            Button btnReject = (Button) actionView.findViewById(R.id.btn_reject);
            Button btnWithdraw = (Button) actionView.findViewById(R.id.btn_withdraw);
            btnApprove.setOnClickListener(this);
            btnReject.setOnClickListener(this);
            btnWithdraw.setOnClickListener(this);
        }
    }

    /**
     * The three result variants share one layout and differ only in the drawable. The seal tip is
     * hidden because the same layout also serves showSealedResult.
     */
    private void showApprovedResult() {
        inflateActionLayout(R.layout.approve_detail_operate_result);
        if (actionView != null) {
            actionView.findViewById(R.id.iv_approve_my_result).setVisibility(View.VISIBLE);
            ((ImageView) actionView.findViewById(R.id.iv_approve_my_result)).setImageDrawable(actionView.getResources().getDrawable(R.drawable.icon_approved));
            actionView.findViewById(R.id.tv_seal_tip).setVisibility(View.GONE);
        }
    }

    private void showRejectedResult() {
        inflateActionLayout(R.layout.approve_detail_operate_result);
        if (actionView != null) {
            actionView.findViewById(R.id.iv_approve_my_result).setVisibility(View.VISIBLE);
            ((ImageView) actionView.findViewById(R.id.iv_approve_my_result)).setImageDrawable(actionView.getResources().getDrawable(R.drawable.icon_rejected));
            actionView.findViewById(R.id.tv_seal_tip).setVisibility(View.GONE);
        }
    }

    private void showWithdrawnResult() {
        inflateActionLayout(R.layout.approve_detail_operate_result);
        if (actionView != null) {
            actionView.findViewById(R.id.iv_approve_my_result).setVisibility(View.VISIBLE);
            ((ImageView) actionView.findViewById(R.id.iv_approve_my_result)).setImageDrawable(actionView.getResources().getDrawable(R.drawable.icon_withdrawed));
            actionView.findViewById(R.id.tv_seal_tip).setVisibility(View.GONE);
        }
    }

    /**
     * The reverse of the result variants: the image is hidden and the seal tip is shown.
     */
    private void showSealedResult() {
        inflateActionLayout(R.layout.approve_detail_operate_result);
        if (actionView != null) {
            actionView.findViewById(R.id.iv_approve_my_result).setVisibility(View.GONE);
            actionView.findViewById(R.id.tv_seal_tip).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Old children are cleared first so that reloads replace the action bar rather than stack it.
     * Inflating against the container without attaching keeps its layout params, and addView then
     * attaches it exactly once.
     */
    private void inflateActionLayout(@LayoutRes int resId) {
        LinearLayout bottomActionContainer = (LinearLayout) _$_findCachedViewById(R.id.bottom_action_container);
        bottomActionContainer.setVisibility(View.VISIBLE);
        bottomActionContainer.removeAllViews();
        actionView = LayoutInflater.from(getHostContext()).inflate(resId, bottomActionContainer, false);
        bottomActionContainer.addView(actionView);
    }

    /**
     * Only reject and withdraw are tracked by the check after the switch. The approve tap is
     * tracked later in signOrOpenSignPage, and only on the comment-dialog route.
     */
    @Override
    public void onClick(View v) {
        String eventId = null;
        switch (v.getId()) {
            case com.chuangji.bimdesktop.R.id.rv_attach:
                openFileList();
                break;
            case com.chuangji.bimdesktop.R.id.rv_approval_progress:
                openApprovalProgress();
                break;
            case R.id.btn_reject:
                showCommentDialog(false);
                eventId = "11023";
                break;
            case R.id.btn_approve:
                // Approval does not start right away. The presenter first reports whether the
                // comment dialog or the signature page is needed, and any error goes to the error
                // display with retry.
                presenter.getSignatureInfo(prjId, prsId,
                        new Function1<String, Unit>() {
                            @Override
                            public Unit invoke(String error) {
                                showToast(error);
                                return Unit.INSTANCE;
                            }
                        },
                        new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean aBoolean) {
                                signOrOpenSignPage(aBoolean);
                                return Unit.INSTANCE;
                            }
                        });
                break;
            case R.id.btn_withdraw:
                showWithdrawPopup();
                eventId = "11022";
                break;

        }
        if (eventId != null) {
            StatisUtils.track(eventId);
        }
    }

    /**
     * getSignatureInfo decides the route. true opens the approve comment dialog; false opens the
     * signature web page, which handles approval there.
     */
    private void signOrOpenSignPage(boolean needShowComment) {
        if (needShowComment) {
            showCommentDialog(true);
            StatisUtils.track("11021");
        } else {
            // open sign page.
            String url = String.format("%sm/#/approvesign?prjId=%s&prsId=%s", AppConfig.baseUrl, prjId, prsId);
            // The URL joins AppConfig.baseUrl directly to the "m/" path with no separator added,
            // and the ids are inserted as given.
            CordovaAppActivity.PageConfig pageConfig = new CordovaAppActivity.PageConfig.Builder().setUrl(url).setTitle("需要电子签名").build();
            CordovaAppActivity.start(this, pageConfig);
        }
    }

    /**
     * A user who is neither the starter nor a draw user always gets the approve file type without
     * tabs. A starter or draw user gets the all-files type, with tabs only when the rights mark
     * them as an approval user. Nothing opens until details have loaded.
     */
    private void openFileList() {
        if (approveDetail != null) {
            int fileType = ApprovalFileListActivity.Companion.getTypeApprove();
            boolean showTab = false;
            if (approveDetail.isStartUser(currentUserId)
                    || approveDetail.isDrawUser(currentUserId)) {

                if (hasApproveRight()) {
                    // 展示tab
                    fileType = ApprovalFileListActivity.Companion.getTypeAllFiles();
                    showTab = true;
                } else {
                    // 仅仅展示所有文件列表
                    fileType = ApprovalFileListActivity.Companion.getTypeAllFiles();
                    showTab = false;
                }
            }

            // Takes the project id from the loaded details but the process id from the intent.
            ApprovalFileListActivity.Companion.start(this, showTab, approveDetail.getPrjId(), prsId, approveDetail.getPrsTitle(), null, fileType);

            reportFileListEvent();
        }
    }

    /**
     * A special-type process opens a native progress screen. Any other process opens the
     * approve-progress web page, whose URL is built the same way as the sign URL.
     */
    private void openApprovalProgress() {
        if (approveDetail != null) {
            if (approveDetail.isSpecialType()) {
                ApproveProcessActivity.companion.start(this, approveDetail.getPrjId(), approveDetail.getPrsId());
            } else {
                String url = String.format("%sm/#/approveprogress?prjId=%s&prsId=%s", AppConfig.baseUrl,
                        approveDetail.getPrjId(), approveDetail.getPrsId());
                CordovaAppActivity.PageConfig pageConfig = new CordovaAppActivity.PageConfig.Builder().setUrl(url).setTitle("审批进度").build();
                CordovaAppActivity.start(this, pageConfig);
            }

            reportProgressEvent();
        }
    }

    /**
     * pass is captured by the popup callback, so the same dialog serves both approve and reject,
     * and the entered comment goes straight to submitApproval. The popup is shown dimmed over the
     * root view.
     */
    private void showCommentDialog(final boolean pass) {
        if (approveDetail != null) {
            new ApprovePopupWindow(this,
                    pass,
                    new Function1<String, Unit>() {
                        @Override
                        public Unit invoke(String comment) {
                            submitApproval(pass, comment);
                            return Unit.INSTANCE;
                        }
                    }
            ).showWithDimming(this, (RelativeLayout) _$_findCachedViewById(R.id.root_view));
        }
    }

    /**
     * Needs the current task node for its task id. Without that node the call does nothing and
     * shows no feedback. Success reloads with fetchDetail(false), and failure shows the error with
     * a retry.
     */
    private void submitApproval(final boolean pass, String comment) {
        if (approveDetail != null) {
            final CurrentApproveNodeDTO currentNode = approveDetail.getCurrentTask();
            if (currentNode != null) {
                // Shows the same in-progress state that the reload through fetchDetail(false)
                // shows.
                showErrorView();
                presenter.approve(approveDetail.getPrjId(), approveDetail.getPrsId(), currentNode.getTaskId(), pass, comment,
                        new Function1<String, Unit>() {
                            @Override
                            public Unit invoke(String s) {
                                showToast(s);
                                return Unit.INSTANCE;
                            }
                        },
                        new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                fetchDetail(false);
                                return Unit.INSTANCE;
                            }
                        });
            }
        }
    }

    /**
     * Acts as a confirmation step: the withdraw runs only when the single popup item is tapped.
     */
    private void showWithdrawPopup() {
        new OneItemPopWindow(this, "撤回", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                withdrawApproval();
            }
        }).showWithDimming(this, (RelativeLayout) _$_findCachedViewById(R.id.root_view));
    }

    /**
     * Follows the same flow as submitApproval but needs no task id, so loaded details are the only
     * requirement.
     */
    private void withdrawApproval() {
        if (approveDetail != null) {
            showErrorView();
            presenter.withDraw(approveDetail.getPrjId(), approveDetail.getPrsId(),
                    new Function1<String, Unit>() {
                        @Override
                        public Unit invoke(String str) {
                            showToast(str);
                            return Unit.INSTANCE;
                        }
                    },
                    new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            fetchDetail(false);
                            return Unit.INSTANCE;
                        }
                    });
        }
    }

    /**
     * Null rights count as no approve right.
     */
    private boolean hasApproveRight() {
        return myApproveRight != null ? myApproveRight.isApprovalUser() : false;
    }

    /**
     * Maps entry source 0, 1 or 2 to its own event id. Any other source, including the -1 default,
     * reports nothing. The two report methods below use the same mapping for the file-list and
     * progress screens.
     */
    private void reportEntryEvent() {
        String eventId = null;
        switch (fromType) {
            case 0:
                eventId = "11012";
                break;
            case 1:
                eventId = "11013";
                break;
            case 2:
                eventId = "11014";
                break;
        }
        if (eventId == null) {
            return;
        }
        StatisUtils.track(eventId);
    }

    private void reportFileListEvent() {
        String eventId = null;
        switch (fromType) {
            case 0:
                eventId = "11015";
                break;
            case 1:
                eventId = "11016";
                break;
            case 2:
                eventId = "11017";
                break;
        }
        if (eventId == null) {
            return;
        }
        StatisUtils.track(eventId);
    }

    private void reportProgressEvent() {
        String eventId = null;
        switch (fromType) {
            case 0:
                eventId = "11018";
                break;
            case 1:
                eventId = "11019";
                break;
            case 2:
                eventId = "11020";
                break;
        }
        if (eventId == null) {
            return;
        }
        StatisUtils.track(eventId);
    }

    /**
     * Puts the load-state view into its initial loading display. fetchDetail calls this for the
     * first load.
     */
    @Override
    public void hideInitialView() {
        ((BimLoadStateView) _$_findCachedViewById(R.id.bim_load_state_view)).showInitLoading();
    }

    /**
     * Serves as the failure handler for every presenter call. It first resets through
     * showLoadingState, then turns the load-state view into an error with retry, and the retry
     * always reloads as a first load.
     */
    @Override
    public void showToast(String erroInfo) {
        showLoadingState();
        ((BimLoadStateView) _$_findCachedViewById(R.id.bim_load_state_view)).showLoadErrorWithRetry(erroInfo, new BimLoadStateView.RetryListener() {
            @Override
            public void onRetry() {
                fetchDetail(true);
            }
        });
    }

    /**
     * Hides the loading state and makes the load-state view itself invisible. fetchDetail's
     * success path calls this before drawing the details.
     */
    @Override
    public void showLoadingState() {
        hideLoadingState();
        showInitialView();
        ((BimLoadStateView) _$_findCachedViewById(R.id.bim_load_state_view)).setVisibility(View.INVISIBLE);
    }

    /**
     * The presenter is stopped on pause rather than on stop, and it is released on destroy.
     */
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

    /**
     * Both static entry points delegate to the Companion instance.
     */
    public static Intent createIntent(Context context, String prjId, String prsId) {
        return Companion.createIntent(context, prjId, prsId);
    }

    public static void start(Context context, String prjId, String prsId, int from) {
        Companion.start(context, prjId, prsId, from);
    }

    /**
     * Lazily created map from view id to view, used by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;

    public static final ApprovalDetailActivity.Companion Companion = new ApprovalDetailActivity.Companion();

    public static final class Companion {
        /**
         * Returns without launching anything when either id is null or empty.
         */
        public final void start(Context context, String prjId, String prsId, int fromType) {
            if (prjId == null || prjId.length() == 0) {
                return;
            }
            if (prsId == null || prsId.length() == 0) {
                return;
            }
            Intent intent = new Intent(context, ApprovalDetailActivity.class);
            intent.putExtra("prjId", prjId);
            intent.putExtra("prsId", prsId);
            intent.putExtra("from", fromType);
            context.startActivity(intent);
        }

        /**
         * Builds an intent with the source fixed to 0 and notification_flag set. It returns null
         * when the context is null and, unlike start, does not check the ids.
         */
        public final Intent createIntent(Context context, String prjId, String prsId) {
            if (context != null) {
                Intent intent = new Intent(context, ApprovalDetailActivity.class);
                intent.putExtra("prjId", prjId);
                intent.putExtra("prsId", prsId);
                intent.putExtra("from", 0);
                intent.putExtra("notification_flag", true);
                return intent;
            } else {
                return null;
            }
        }

        private Companion() {
        }
    }

    /**
     * Looks a view up once and remembers it by id. A lookup that finds nothing is stored as null,
     * so it is retried on the next call. Cached views live as long as the activity, so this relies
     * on the content view being set only once.
     */
    public View _$_findCachedViewById(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
