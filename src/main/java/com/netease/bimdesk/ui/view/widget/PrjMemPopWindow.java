/*
 * A bottom popup about one project member. It shows the member's avatar, name and role badge,
 * offers to dial or copy their phone number, and, when allowed, opens ModifyProjectRoleActivity to
 * change their role. The constructor copies the phone number and role code out of the UserDTO and
 * stores the caller's role before initView runs. initView binds the views, fills the user section,
 * decides whether the modify-role entry shows, and attaches one ActionClickListener to every
 * actionable view. If the number is empty, the phone actions show a toast and leave the popup
 * open.
 */
package com.netease.bimdesk.ui.view.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.ui.errors.ToastHelper;
import com.netease.bimdesk.ui.view.activity.ModifyProjectRoleActivity;

public class PrjMemPopWindow extends BottomPopupWindow {


    @BindView(com.chuangji.bimdesktop.R.id.root_view)
    View mRootView;
    @BindView(R.id.divide_modify_user_role)
    View mDivideModifyUserRole;
    @BindView(R.id.tv_copy_phone_num)
    TextView mTvCopyPhoneNum;
    @BindView(R.id.tv_make_phone_call)
    TextView mTvMakePhoneCall;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.ll_userInfo)
    LinearLayout mLlUserInfo;
    @BindView(com.chuangji.bimdesktop.R.id.user_avator)
    UserAvatarView mUserAvator;
    @BindView(R.id.tv_modify_prj_role)
    TextView mTvModifyPrjRole;
    @BindView(R.id.role_img)
    ImageView mRoleIv;
    @BindView(com.chuangji.bimdesktop.R.id.tv_user_name)
    TextView mTvUserName;

    /**
     * Role code supplied by the caller and compared in initView with the member's code; the
     * constructor overwrites the -1 default before it is read.
     */
    private int role = -1;

    private UserDTO user;
    private String projectId;

    private Context context;
    private String phone;
    /**
     * The member's role code, captured at construction. It drives both the badge and the
     * visibility of the modify-role entry.
     */
    private int userRole;

    public PrjMemPopWindow(Context context, UserDTO user, String projectId, int role){
        super(context);
        this.context = context;
        // user must be non-null, because its getters are called here before any check.
        this.phone = user.getUserTel();
        this.userRole = user.getRoleCd();
        this.user = user;
        this.projectId = projectId;
        this.role = role;

        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.prj_member_popup_window, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        bindUserInfo();
        // The modify-role entry shows only when the caller's code is 1 and the member's code
        // differs. A caller with 1 and a member with 2 shows it; a caller with 1 and a member with
        // 1, or a caller with 2, hides it together with its divider.
        if(role == 1 && userRole != role) {
            showModifyRole();
        } else {
            hideModifyRole();
        }

        // One listener instance serves all five views and switches on the tapped view's id.
        ActionClickListener listener = new ActionClickListener();

        mTvMakePhoneCall.setOnClickListener(listener);
        mTvCopyPhoneNum.setOnClickListener(listener);
        mRootView.setOnClickListener(listener);
        mTvCancel.setOnClickListener(listener);
        mTvModifyPrjRole.setOnClickListener(listener);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    private class ActionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case com.chuangji.bimdesktop.R.id.root_view:
                    PrjMemPopWindow.this.dismiss();
                    break;
                case R.id.tv_cancel:
                    PrjMemPopWindow.this.dismiss();
                    break;
                case R.id.tv_make_phone_call:
                    // An empty number shows a toast and returns before dismiss, so the popup stays
                    // open.
                    if(StringUtils.isEmpty((CharSequence) phone)) {
                        ToastHelper.showShortToast("用户手机号有误");
                        return;
                    }
                    PrjMemPopWindow.this.dismiss();
                    dialPhone(phone);
                    break;
                case R.id.tv_modify_prj_role:
                    PrjMemPopWindow.this.dismiss();
                    // Records the event, then opens the role editor with the project id, the
                    // member's id and their current role code.
                    StatisUtils.track("011710");
                    if(null != user){
                        ModifyProjectRoleActivity.start(PrjMemPopWindow.this.context, projectId, user.getUserId(), user.getRoleCd());
                    }
                    break;
                case R.id.tv_copy_phone_num:
                    if(StringUtils.isEmpty((CharSequence) phone)) {
                        ToastHelper.showShortToast("用户手机号有误");
                        return;
                    }
                    // copyToClipboard repeats the empty check, so it does nothing if reached with
                    // an empty number.
                    copyToClipboard(phone);
                    PrjMemPopWindow.this.dismiss();
                    break;
                default:

            }
        }
    }

    private void hideModifyRole() {
        mTvModifyPrjRole.setVisibility(View.GONE);
        mDivideModifyUserRole.setVisibility(View.GONE);
    }

    private void showModifyRole() {
        mTvModifyPrjRole.setVisibility(View.VISIBLE);
        mDivideModifyUserRole.setVisibility(View.VISIBLE);
    }

    private void bindUserInfo() {
        mLlUserInfo.setVisibility(View.VISIBLE);
        // bindUserInfo reads name and avatar straight from user, while the badge uses the role
        // code copied in the constructor.
        mUserAvator.setUserAvatar(user);
        mTvUserName.setText(user.getDisplayName());
        updateRoleIcon(userRole);
    }

    /**
     * 更新用户权限标志
     */
    private void updateRoleIcon(int role) {
        mRoleIv.setVisibility(View.VISIBLE);
        // Codes 1 and 2 choose a badge drawable set as the background. Any other code hides the
        // image; for example, a member with code 3 shows no badge.
        switch (role) {
            case 1://拥有者
                mRoleIv.setBackground(getRoleDrawable(R.drawable.role_owner));
                break;
            case 2://管理员
                mRoleIv.setBackground(getRoleDrawable(R.drawable.role_manager));
                break;
            default:
                mRoleIv.setVisibility(View.GONE);
                return;
        }
    }

    private Drawable getRoleDrawable(@DrawableRes int drawable) {
        return context.getResources().getDrawable(drawable);
    }

    private void copyToClipboard(String phone) {
        if(StringUtils.isEmpty((CharSequence) phone)) {
            return;
        }
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is fixed; only the phone number is stored as plain text.
        cmb.setPrimaryClip(ClipData.newPlainText("text", phone));
        ToastHelper.showLongToast("号码复制成功");
    }

    private void dialPhone(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // NEW_TASK lets the stored context start the activity even when it is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
