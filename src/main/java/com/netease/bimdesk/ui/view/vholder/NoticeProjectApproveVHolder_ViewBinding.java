/*
 * Binds the views of a NoticeProjectApproveVHolder row. The constructor looks up five views by id
 * inside the row's root and writes them into the holder's fields, and unbind sets those fields
 * back to null. The approve button's id comes from the com.netease.bimdesk R class, and the other
 * ids come from the imported one.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;
import com.netease.bimdesk.ui.view.widget.UserAvatarView;

public class NoticeProjectApproveVHolder_ViewBinding<T extends NoticeProjectApproveVHolder> implements Unbinder {
    protected T target;

    @UiThread
    public NoticeProjectApproveVHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Any lookup throws, naming the field, if source lacks the id or holds a different view
        // type there.
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserName'", TextView.class);
        target.mApproveBtn = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_approve_member, "field 'mApproveBtn'", TextView.class);
        target.mOperate = Utils.findRequiredViewAsType(source, R.id.operate, "field 'mOperate'", TextView.class);
        target.mUserAvator = Utils.findRequiredViewAsType(source, R.id.user_avator, "field 'mUserAvator'", UserAvatarView.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag, so calling unbind a second time throws instead of
        // clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mUserName = null;
        target.mApproveBtn = null;
        target.mOperate = null;
        target.mUserAvator = null;
        target.mDate = null;

        this.target = null;
    }
}
