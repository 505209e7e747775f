/*
 * Binds the six views of a NoticeProjectVHolder row, including the card panel, by looking each up
 * by id inside the row's root and storing it in the holder's fields; unbind sets them all and the
 * target back to null. The project name and card panel ids come from the com.netease.bimdesk R
 * class, and the rest come from the imported one.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;
import com.netease.bimdesk.ui.view.widget.UserAvatarView;

public class NoticeProjectVHolder_ViewBinding<T extends NoticeProjectVHolder> implements Unbinder {
    protected T target;

    @UiThread
    public NoticeProjectVHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name when source has no such id or the view
        // there is of another type.
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserName'", TextView.class);
        target.mProjectName = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.project_name, "field 'mProjectName'", TextView.class);
        target.mOperate = Utils.findRequiredViewAsType(source, R.id.operate, "field 'mOperate'", TextView.class);
        target.mUserAvator = Utils.findRequiredViewAsType(source, R.id.user_avator, "field 'mUserAvator'", UserAvatarView.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
        target.mcardPanel = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.rl_card, "field 'mcardPanel'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeat call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mUserName = null;
        target.mProjectName = null;
        target.mOperate = null;
        target.mUserAvator = null;
        target.mDate = null;
        target.mcardPanel = null;

        this.target = null;
    }
}
