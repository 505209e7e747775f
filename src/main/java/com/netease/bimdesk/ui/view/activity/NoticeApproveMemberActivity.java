package com.netease.bimdesk.ui.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.data.entity.ProjectMemberInfoDTO;
import com.netease.bimdesk.ui.di2.NoticeApproveMemberActivityComponent;
import com.netease.bimdesk.ui.di2.NoticeApproveMemberComponent;
import com.netease.bimdesk.ui.presenter.ApproveMemberPresenter;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.contract.ProjectMemberView;
import com.netease.bimdesk.ui.view.widget.UserAvatarView;

import javax.inject.Inject;

public class NoticeApproveMemberActivity extends BaseActivity implements ProjectMemberView {

  @Inject
  ApproveMemberPresenter presenter;
  @BindView(R.id.user_image)
  UserAvatarView mUserImage;
  @BindView(com.chuangji.bimdesktop.R.id.tv_user_name)
  TextView mUserName;
  @BindView(R.id.tv_apply_content)
  TextView mApplyContent;
  @BindView(R.id.tv_refuse_btn)
  TextView mRefuseBtn;
  @BindView(R.id.tv_pass_btn)
  TextView mPassBtn;
  @BindView(R.id.tv_member_status_info)
  TextView mMemberStatusInfo;
  @BindView(R.id.tv_member_status_action)
  TextView mMemberStatusAction;
  @BindView(R.id.bt_modify_role)
  Button mModifyRole;
  private String userImage;
  private String userName;
  private String userId;
  private String projectName;
  private String projectId;
  private int targetRole;
  private int currentRole;
  private static String EXTRA_USER_IMAGE = "user_image";
  private static String EXTRA_USER_NAME = "user_name";
  private static String EXTRA_USER_ID = "user_id";
  private static String EXTRA_PROJECT_NAME = "prj_name";
  private static String EXTRA_PROJECT_ID = "prj_id";

  /**
   * Does nothing when context is null, because createIntent returns null in that case.
   */
  public static void start(Context context, String userImage, String userName,
      String userId, String projectName, String projectId) {
    Intent intent = createIntent(context, userImage, userName, userId,
        projectName, projectId);

    if (null == intent) {
      return;
    }

    context.startActivity(intent);
  }

  public static Intent createIntent(Context context, String userImage, String userName,
      String userId, String projectName, String projectId) {

    if (null == context) {
      return null;
    }

    Intent intent = new Intent(context, NoticeApproveMemberActivity.class);
    intent.putExtra(EXTRA_USER_IMAGE, userImage);
    intent.putExtra(EXTRA_USER_NAME, userName);
    intent.putExtra(EXTRA_USER_ID, userId);
    intent.putExtra(EXTRA_PROJECT_NAME, projectName);
    intent.putExtra(EXTRA_PROJECT_ID, projectId);
    intent.putExtra("notification_flag", true);

    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_notice_approve_member);
    // Views must be bound before initViews sets listeners and text on them.
    ButterKnife.bind(this);
    setupTitleBar();
    initPresenter();
    initViews();

    // Runs after initViews because that is where projectId and userId are read from the intent. If
    // either is null or empty, no member lookup is made and the page shows only the intent data.
    if (!TextUtils.isEmpty(projectId) && !TextUtils.isEmpty(userId)) {
      presenter.getMyMemberInfo(projectId);
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Tracked on every start, including a return from the background, not only on first creation.
    StatisUtils.track("14150");
  }

  private void setupTitleBar() {
    setLeftBtnText("通知");
    setCenterTitle("加入请求");
    setRightBtnVisible(false);
  }

  private void initPresenter() {
    NoticeApproveMemberComponent.builder()
        .appComponent(getAppComponent())
        .module(new NoticeApproveMemberActivityComponent.NoticeApproveMemberActivityModule(this))
        .build()
        .inject(this);
  }

  private void initViews() {
    if (getIntent() != null) {
      userImage = getIntent().getStringExtra(EXTRA_USER_IMAGE);
      userName = getIntent().getStringExtra(EXTRA_USER_NAME);
      userId = getIntent().getStringExtra(EXTRA_USER_ID);
      projectName = getIntent().getStringExtra(EXTRA_PROJECT_NAME);
      projectId = getIntent().getStringExtra(EXTRA_PROJECT_ID);
    }

    mRefuseBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        StatisUtils.track("14152");
        presenter.approveMember(projectId, userId, false);
      }
    });
    mPassBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        StatisUtils.track("14151");
        presenter.approveMember(projectId, userId, true);
      }
    });
    mModifyRole.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        StatisUtils.track("14153");
        // targetRole stays 0 until showMemberInfo or setLoadingEnabled(true) assigns it.
        ModifyProjectRoleActivity.start(getHostContext(), projectId, userId, targetRole);
        finish();
      }
    });
    mUserImage.setUserInfo(userImage, userName);
    // wrapBold returns "" for a null or empty name, so the label is blank rather than failing.
    mUserName.setText(Html.fromHtml(wrapBold(userName)));
    mApplyContent
        .setText(Html.fromHtml(getString(R.string.notice_member_join_project, wrapBold(projectName))));
  }

  /**
   * Status 2 shows the status label, and shows the modify-role button only when currentRole is 1.
   * Any other status shows the pass and refuse buttons. currentRole is 0 until showMemberDetail
   * sets it, so the button stays hidden before then.
   */
  @Override
  public void showMemberInfo(ProjectMemberInfoDTO projectMemberInfoDTO) {
    if (projectMemberInfoDTO != null) {
      int memberStatus = projectMemberInfoDTO.getMemStatus();
      targetRole = projectMemberInfoDTO.getRoleCd();
      if (2 == memberStatus) {
        if (currentRole == 1) {
          mModifyRole.setVisibility(View.VISIBLE);
        }
        mMemberStatusInfo.setVisibility(View.VISIBLE);


      } else {
        mPassBtn.setVisibility(View.VISIBLE);
        mRefuseBtn.setVisibility(View.VISIBLE);


      }
    }
  }

  /**
   * Stores this entry's role as currentRole before requesting the member named by userId, so the
   * later showMemberInfo can compare against it.
   */
  @Override
  public void showMemberDetail(ProjectMemberInfoDTO projectMemberInfoDTO) {
    if (projectMemberInfoDTO != null) {
      currentRole = projectMemberInfoDTO.getRoleCd();
      presenter.getMemberInfo(projectId, userId);
    }
  }

  /**
   * Shows the refused state: the label text plus the refuse icon drawn on its left.
   */
  @Override
  public void showMemberList() {

    mMemberStatusInfo.setVisibility(View.VISIBLE);
    mMemberStatusInfo.setText("已拒绝");
    mMemberStatusInfo
        .setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.refuse), null,
            null, null);
  }

  /**
   * Both decision buttons are hidden either way. true sets targetRole to 3 and shows the
   * modify-role button and status label; false shows the refused state.
   */
  @Override
  public void setLoadingEnabled(boolean enabled) {
    mPassBtn.setVisibility(View.GONE);
    mRefuseBtn.setVisibility(View.GONE);

    if (enabled) {
      targetRole = 3;
      mModifyRole.setVisibility(View.VISIBLE);
      mMemberStatusInfo.setVisibility(View.VISIBLE);

    } else {
      showMemberList();
    }
  }

  @Override
  public void showMemberName(String name) {
    // Null or empty text opens no dialog. Otherwise the text is the message, with one button that
    // only dismisses.
    if (!TextUtils.isEmpty(name)) {
      new AlertDialog.Builder(this)
          .setCancelable(true)
          .setMessage(name)
          .setPositiveButton("我知道了", null)
          .create()
          .show();
    }
  }

  @Override
  public void hideInitialView() {
    super.dismissLoadingDialog();
  }

  @Override
  public void hideLoadingState() {
    super.dismissLoadingDialog();
  }

  @Override
  public void showToast(String msg) {
  }

  @Override
  public void showLoadingState() {
  }

  @Override
  public void showError(String msg) {
  }

  @Override
  public void showEmptyView() {
    //do nothing
  }

  /**
   * Returns "" for null or empty input, else the text inside bold tags, e.g. "abc" becomes
   * "<b>abc</b>".
   */
  public String wrapBold(String s) {
    if (TextUtils.isEmpty(s)) {
      return "";
    }
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(s);
    stringBuilder.insert(0, "<b>");
    return stringBuilder.append("</b>").toString();
  }
}
