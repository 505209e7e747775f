/*
 * A bottom popup menu with a cancel entry and one action entry. initView inflates the layout,
 * binds its views through ButterKnife, and sends clicks on the backdrop, cancel and action views
 * to onClick. A tap on the action entry calls the ActionListener set through the chainable
 * setActionListener before dismissing, and each handled tap dismisses the popup.
 */
package com.netease.bimdesk.ui.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;

public class ModifyRoleMenu extends BottomPopupWindow implements View.OnClickListener {

    @BindView(com.chuangji.bimdesktop.R.id.root_view)
    View mRootView;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_action)
    TextView mTvSetting;
    @BindView(R.id.tv_folder_name)
    TextView mTvFolderName;

    /**
     * Must be set before the action view is tapped, because onClick calls it without a null check.
     */
    ActionListener actionListener;

    private Context context;

    public ModifyRoleMenu(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.modify_role_popup_window, null);
        setContentView(view);
        // Fills the @BindView fields from the inflated view; the listener registrations below read
        // those fields.
        ButterKnife.bind(this, view);

        mRootView.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mTvSetting.setOnClickListener(this);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    public ModifyRoleMenu setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Backdrop and cancel only dismiss. The action case notifies the listener first, so the
        // callback runs while the popup is still showing.
        switch (v.getId()) {
            case com.chuangji.bimdesktop.R.id.root_view:
                this.dismiss();
                break;
            case R.id.tv_cancel:
                this.dismiss();
                break;
            case R.id.tv_action:
                actionListener.onAction();
                this.dismiss();
                break;
            default:
        }
    }

    /**
     * Callback for the action entry. It takes no arguments, so the caller must keep whatever state
     * the action needs.
     */
    public interface ActionListener {
        void onAction();
    }
}
