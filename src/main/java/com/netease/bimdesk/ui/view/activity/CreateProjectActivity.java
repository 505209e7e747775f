/*
 * Collects a new project's name, an optional notice and a required enterprise, then asks the
 * injected presenter to save it. The presenter answers through the OrganizationView callbacks.
 * showOrganizations stores the enterprise list that the picker later reads, and showProjectDetail
 * opens the success screen once a saved project comes back. The "完成" button is enabled only while
 * the name is non-empty and an enterprise is chosen; the name watcher and the picker callback both
 * re-check this. onCreate must bind views and inject the presenter before initViews, because
 * initViews uses both.
 */
package com.netease.bimdesk.ui.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.data.entity.OrganizationDTO;
import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.ui.di2.CreateProjectActivityProvider;
import com.netease.bimdesk.ui.di2.DaggerCreateProjectComponent;
import com.netease.bimdesk.ui.presenter.ProjectDetailPresenter;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.contract.OrganizationView;
import com.netease.bimdesk.ui.view.widget.CountEditView;
import com.netease.bimdesk.ui.view.widget.OptionsPickerPopWindow;

import java.util.List;

import javax.inject.Inject;

public class CreateProjectActivity extends BaseActivity implements OrganizationView {

    @BindView(R.id.edt_project_name)
    CountEditView mEdtProjectName;

    @BindView(R.id.edt_project_notice)
    CountEditView mEdtProjectNotice;

    @BindView(R.id.tv_organization_name)
    TextView mTvOrganizationName;

    @BindView(R.id.iv_res_arrow4)
    ImageView mIvResArrow4;

    @BindView(R.id.rv_organization)
    RelativeLayout mRvorganization;

    @BindView(com.chuangji.bimdesktop.R.id.root_view)
    LinearLayout mRootView;

    /**
     * Kept in a field so the dialog's own button handlers can cancel it.
     */
    private AlertDialog exitDialog;
    private OptionsPickerPopWindow organizationPicker;
    private OrganizationDTO selectedOrganization;
    /**
     * Null until the presenter delivers the list; a picker click before then does nothing.
     */
    private List<OrganizationDTO> organizations;

    @Inject
    ProjectDetailPresenter presenter;

    private TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Detach while updating so the watcher is not re-entered
            mEdtProjectName.removeTextWatcher(nameWatcher);
            updateSubmitState();
            mEdtProjectName.addTextWatcher(nameWatcher);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                // The focused view is the inner edit text two levels below the CountEditView, so
                // its grandparent tells which field gained focus. Only the name and notice fields
                // get this listener, so the else branch means the notice field.
                if (v.getParent().getParent() == mEdtProjectName) {
                    StatisUtils.track("01113", null);
                } else {
                    StatisUtils.track("01114", null);
                }
            }
        }
    };

    public static void start(Context context) {
        Intent intent = new Intent(context, CreateProjectActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_project_activity);
        ButterKnife.bind(this);
        initPresenter();
        initViews();
    }

    @Override
    public void onBackPressed() {
        // The exit prompt appears only when a name has been typed; with an empty name, back closes
        // the screen at once. The positive button only dismisses the prompt, and the negative
        // button also finishes the activity.
        if (!TextUtils.isEmpty(mEdtProjectName.getContentText())) {
            exitDialog = new AlertDialog.Builder(this).setCancelable(false).setMessage("确认要退出当前编辑吗？")
                    .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            exitDialog.cancel();
                        }
                    }).setNegativeButton("退出编辑", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            exitDialog.cancel();
                            finish();
                        }
                    }).show();

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showProjectDetail(ProjectDetailDTO detailDTO) {
        // A null detail is ignored, so the screen stays open; otherwise the success screen gets
        // the new project's id and title and this one closes.
        if (detailDTO != null) {
            CreatePrjSucessActivity.start(this, detailDTO.getPrjId(), detailDTO.getPrjTitle());
            finish();
        }
    }

    /**
     * Closes the loading dialog opened by the submit button and shows the message as a toast.
     */
    @Override
    public void showSearchHint(String msg) {
        dismissLoadingDialog();
        showError(msg);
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
    public void hideOrganizations() {
        dismissLoadingDialog();
    }

    @Override
    public void showOrganizations(List<OrganizationDTO> organizations) {
        this.organizations = organizations;
    }

    @Override
    public void hideInitialView() {

    }

    @Override
    public void showEmptyView() {

    }

    /**
     * A non-empty name is shown as a toast through showError; an empty or null one is dropped.
     */
    @Override
    public void showProjectName(String name) {
        if (!TextUtils.isEmpty(name)) {
            showError(name);
        }
    }

    @Override
    public void showError(String info) {
        super.showToast(info);
    }

    private void initPresenter() {
        DaggerCreateProjectComponent.builder().appComponent(this.getAppComponent())
                .module(new CreateProjectActivityProvider.CreateProjectModule(this))
                .build().inject(this);
    }

    private void initTitleBar() {
        setCenterTitle("创建项目");
        setLeftBtnText("取消");
        setRightBtnText("完成");
        setRightBtnEnabled(false);
        // Starts disabled; "#807d7f85" is the enabled text colour "#7d7f85" with an alpha byte of
        // 0x80 in front, which dims it.
        rightBtn.setTextColor(Color.parseColor("#807d7f85"));

        setLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StatisUtils.track("01111", null);
                // Delegates to the base activity's back handler after logging the event.
                backClickListener.onClick(v);
            }
        });

        setRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StatisUtils.track("01112", null);
                // The name is checked again here. The notice defaults to an empty string, and the
                // enterprise id is sent as null when none is selected.
                if (!TextUtils.isEmpty(mEdtProjectName.getContentText())) {
                    String notice = "";
                    if (!TextUtils.isEmpty(mEdtProjectNotice.getContentText())) {
                        notice = mEdtProjectNotice.getContentText();
                    }
                    // The loading dialog is closed again by showSearchHint or hideOrganizations.
                    showLoadingDialog();
                    if(selectedOrganization != null) {
                        presenter.saveProject(mEdtProjectName.getContentText(), notice, null, selectedOrganization.getEnpInfo().getEnpId());
                    } else {
                        presenter.saveProject(mEdtProjectName.getContentText(), notice, null, null);
                    }
                }
            }
        });
    }

    private void initViews() {
        initTitleBar();
        // The result comes back asynchronously through showOrganizations, which fills the list the
        // picker needs.
        presenter.loadOrganizations(false);
        mEdtProjectName.getEdtTextView().requestFocus();
        // Focus goes to the name field and the soft keyboard is asked to show, so typing can start
        // at once.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mEdtProjectName.setCountTextVisibility(View.GONE);
        // The watcher is attached only after the name field is set up, so each later edit
        // re-evaluates the submit button.
        mEdtProjectName.addTextWatcher(nameWatcher);
        mRvorganization.setOnClickListener(organizationClickListener);
        bindListeners();
    }

    private void updateSubmitState() {
        // For example, a name of "A" with no enterprise leaves the button disabled and dimmed;
        // picking an enterprise then enables it at full colour.
        if (!TextUtils.isEmpty(mEdtProjectName.getContentText()) && selectedOrganization != null) {
            setRightBtnEnabled(true);
            rightBtn.setTextColor(Color.parseColor("#7d7f85"));
        } else {
            setRightBtnEnabled(false);
            rightBtn.setTextColor(Color.parseColor("#807d7f85"));
        }
    }

    private void bindListeners() {
        mEdtProjectName.setFocusChangeListener(focusListener);
        mEdtProjectNotice.setFocusChangeListener(focusListener);
    }

    private View.OnClickListener organizationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Only the enterprise row uses this listener, so the default branch is left empty.
            switch (v.getId()) {

                case R.id.rv_organization:
                    if (organizations != null) {
                        showOrganizationPicker();
                    }
                    break;
                default:

                    break;
            }
        }
    };

    private void showOrganizationPicker() {
        // The picker is built once, from the list held at first opening, and reused on later
        // clicks.
        if (organizationPicker == null) {
            organizationPicker = new OptionsPickerPopWindow<OrganizationDTO>(getHostContext(), organizations, null, null);
            organizationPicker.setTitle("请选择所属企业");
            organizationPicker.setSelectListener(new OptionsPickerPopWindow.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 is the position in the first picker column, used as an index into
                    // the current organizations field.
                    selectedOrganization = organizations.get(options1);
                    mTvOrganizationName.setText(selectedOrganization.getEnpInfo().getEnpNm());
                    updateSubmitState();
                }
            });
        }
        organizationPicker.showWithDimming(this, mRootView);
    }

}
