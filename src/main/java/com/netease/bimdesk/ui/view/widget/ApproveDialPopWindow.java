/*
 * Shows a bottom pop-up with a person's info and phone number that can start a dial. initView
 * inflates the layout, binds four views, writes userInfo and phone on two lines and sends clicks
 * to onClick. The backdrop and cancel only dismiss. The call text first checks the number. When
 * StringUtils.isEmpty reports it empty, a toast appears and the pop-up stays open. Otherwise the
 * pop-up closes and IntentHelper.dial receives the number.
 */
package com.netease.bimdesk.ui.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.ui.errors.IntentHelper;
import com.netease.bimdesk.ui.errors.ToastHelper;

/**
 * 功能——拨打审批员电话对话框
 */

public class ApproveDialPopWindow extends BottomPopupWindow implements View.OnClickListener {

    @BindView(com.chuangji.bimdesktop.R.id.root_view)
    View mRootView;
    @BindView(R.id.tv_user_info)
    TextView mTvUserInfo;
    @BindView(R.id.tv_make_phone_call)
    TextView mTvMakePhoneCall;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    private Context context;
    private String phone;
    private String userInfo;


    public ApproveDialPopWindow(Context context, String userInfo, String phone) {
        super(context);
        this.context = context;
        this.phone = phone;
        this.userInfo = userInfo;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.approve_dial_popup_window, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // line.separator is "\n" on Android, so info "Approver" with phone "123" shows as two
        // lines; a null value is shown as the text "null".
        mTvUserInfo.setText(userInfo + System.getProperty("line.separator") + phone);
        mTvMakePhoneCall.setOnClickListener(this);
        mRootView.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);


        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);

        //点击外部消失
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置外部透明度颜色
        setBackgroundDrawable(dw);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
            case com.chuangji.bimdesktop.R.id.root_view:
                dismiss();
                break;
            case R.id.tv_make_phone_call:
                if (StringUtils.isEmpty(phone)) {
                    ToastHelper.showShortToast("用户手机号有误");
                    return;
                }
                // The pop-up is dismissed before the dial request is made.
                dismiss();
                IntentHelper.dial(context, phone);
            default:
                break;
        }
    }

}
