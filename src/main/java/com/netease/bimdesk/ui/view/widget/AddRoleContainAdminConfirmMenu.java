/*
 * Shows a bottom pop-up that asks the user to confirm a role addition and reports the answer
 * through ConfirmListener. The constructor saves the listener and then calls initView, which
 * inflates the layout, binds the three views with ButterKnife and sends all their clicks to
 * onClick. The backdrop and the cancel text only dismiss. The action text also dismisses and, when
 * a listener was given, calls onConfirm 100 ms later.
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

/**
 * 功能——添加角色是否包含超级管理员选择对话框
 */

public class AddRoleContainAdminConfirmMenu extends BottomPopupWindow implements View.OnClickListener {
    @BindView(com.chuangji.bimdesktop.R.id.root_view)
    View mRootView;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_action)
    TextView mTvSetting;
    private Context mContext;
    /**
     * May be null; in that case the action text only dismisses.
     */
    ConfirmListener listener;

    public AddRoleContainAdminConfirmMenu(Context context, ConfirmListener listener) {
        super(context);
        mContext = context;

        this.listener = listener;
        initView();
    }

    private void initView() {
        // The layout is inflated with a null parent, so its size comes from the setWidth and
        // setHeight calls below, not from the layout root.
        View view = LayoutInflater.from(mContext).inflate(R.layout.add_role_admin_confirm_popup_window, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        mRootView.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mTvSetting.setOnClickListener(this);


        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);

        //点击外部消失
        setFocusable(true);
        // ARGB 0xb0000000 is black at alpha 176 of 255, about 69 percent opaque.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置外部透明度颜色
        setBackgroundDrawable(dw);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.chuangji.bimdesktop.R.id.root_view:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_action:
                if (listener != null) {
                    // The runnable is posted to the clicked view's queue, so dismiss() below runs
                    // before onConfirm does.
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listener.onConfirm();
                        }
                    }, 100);
                }
                dismiss();
                break;
            default:break;
        }
    }

    public interface ConfirmListener{
        void onConfirm();
    }


}
