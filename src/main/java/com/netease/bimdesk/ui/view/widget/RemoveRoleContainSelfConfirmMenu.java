/*
 * Bottom popup built from an inflated layout whose root view, cancel button and action button all
 * report to onClick. Every click dismisses the popup. The action button also schedules the
 * listener's onRemoveConfirm 100 ms later.
 */
package com.netease.bimdesk.ui.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.netease.bimdesk.R;

/**
 * Bottom popup confirming the removal of a role that includes the current user. Only the action
 * button reaches the listener; the rest just dismisses.
 */
public class RemoveRoleContainSelfConfirmMenu extends BottomPopupWindow implements View.OnClickListener {

    /**
     * May be null; the action button then only dismisses the popup.
     */
    private final RemoveRoleConfirmListener listener;

    public RemoveRoleContainSelfConfirmMenu(Context context, RemoveRoleConfirmListener listener) {
        super(context);
        this.listener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.add_role_admin_confirm_popup_window, null);
        setContentView(view);
        view.findViewById(com.chuangji.bimdesktop.R.id.root_view).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_action).setOnClickListener(this);
        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Fills the popup window with translucent black behind the content.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_action && listener != null) {
            // The callback is posted from the clicked view with a 100 ms delay, and dismiss runs
            // right after the post. The popup is therefore already closing when the listener acts.
            v.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onRemoveConfirm();
                }
            }, 100);
        }
        dismiss();
    }

    public interface RemoveRoleConfirmListener {
        void onRemoveConfirm();
    }
}
