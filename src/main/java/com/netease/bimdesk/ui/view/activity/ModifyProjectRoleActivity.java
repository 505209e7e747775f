/*
 * Lets the user switch a project member between two role rows. Tapping the admin row requests role
 * code 2 at once. Tapping the normal row first opens a ModifyRoleMenu, and role code 3 is
 * requested only when that menu's action fires. Project id, member id and current role code arrive
 * as intent extras, and the current role is shown by marking one row's check image as selected.
 * updateRole is the public hook that redraws the selection when its flag is true.
 */
package com.netease.bimdesk.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.di2.ModifyProjectRoleComponent;
import com.netease.bimdesk.ui.di2.ModifyProjectRoleActivityComponent;
import com.netease.bimdesk.ui.presenter.ModifyProjectRolePresenter;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.widget.ModifyRoleMenu;

import javax.inject.Inject;

/**
 * 修改项目成员的项目角色页面
 */

public class ModifyProjectRoleActivity extends BaseActivity {
    @BindView(R.id.rl_admin_item) RelativeLayout mAdminItem;
    @BindView(R.id.rl_normal_item) RelativeLayout mNormalItem;
    @BindView(R.id.iv_admin_select) ImageView mAdminStatus;
    @BindView(R.id.iv_normal_select) ImageView mNormalStatus;

    @Inject ModifyProjectRolePresenter modifyRolePresenter;

    private String projectId;     //项目ID
    private String userId;        //成员ID
    /**
     * Stays 0 when no extra is given, which leaves both rows unselected in updateRoleStatus.
     */
    private int roleCd = 0;       //项目角色Code

    public static void start(Context context, String projectId, String userId, int roleCd) {
        Intent intent = new Intent(context, ModifyProjectRoleActivity.class);
        intent.putExtra("prj_id", projectId);
        intent.putExtra("user_id", userId);
        intent.putExtra("role_cd", roleCd);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_projectrole);
        // Views are bound before anything reads them, and injection comes before initViews, whose
        // click listeners call the presenter.
        ButterKnife.bind(this);

        setupTitles();
        injectComponent();
        initViews();
    }

    private void setupTitles() {
        setLeftBtnText("项目成员");
        setCenterTitle("项目角色");
        setRightBtnVisible(false);
    }

    private void injectComponent() {
        ModifyProjectRoleComponent.builder()
                .appComponent(getAppComponent())
                .module(new ModifyProjectRoleActivityComponent.ModifyProjectRoleActivityModule(this))
                .build()
                .inject(this);
    }

    private void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            projectId = intent.getStringExtra("prj_id");
            userId = intent.getStringExtra("user_id");
            roleCd = intent.getIntExtra("role_cd", 0);
        }
        updateRoleStatus(roleCd);

        mAdminItem.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        modifyRolePresenter.modifyRole(projectId, userId, 2);
                    }
                });
        mNormalItem.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the normal row passes through a confirmation menu before the
                        // request is sent.
                        new ModifyRoleMenu(self).setActionListener(new ModifyRoleMenu.ActionListener() {
                            @Override
                            public void onAction() {
                                modifyRolePresenter.modifyRole(projectId, userId, 3);
                            }
                        }).showWithDimming(self, self.getWindow().getDecorView());
                    }
                });
    }

    /**
     * Codes 1 and 2 both select the admin row and 3 selects the normal row. Any other code, such
     * as 0 from a missing extra, clears both.
     */
    public void updateRoleStatus(int role) {
        switch (role) {
            case 1:
            case 2:
                mAdminStatus.setSelected(true);
                mNormalStatus.setSelected(false);
                break;
            case 3:
                mAdminStatus.setSelected(false);
                mNormalStatus.setSelected(true);
                break;
            default:
                mAdminStatus.setSelected(false);
                mNormalStatus.setSelected(false);
                break;
        }
    }

    /**
     * When update is false the current selection stays as it is.
     */
    public void updateRole(boolean update, int role) {
        if(update) updateRoleStatus(role);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base class has run its own destroy step.
        modifyRolePresenter.onDestroy();
    }
}
