/*
 * Binds the five views of a ProjectMessageVHolder row, found by id in the row's root, into the
 * holder's fields; unbind sets them and the target back to null. The detail view's id comes from
 * the com.netease.bimdesk R class, and the rest come from the imported one.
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

public class ProjectMessageVHolder_ViewBinding<T extends ProjectMessageVHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ProjectMessageVHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name when source lacks the id or holds another
        // view type there.
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserName'", TextView.class);
        target.mDetail = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_detail, "field 'mDetail'", TextView.class);
        target.mOperate = Utils.findRequiredViewAsType(source, R.id.operate, "field 'mOperate'", TextView.class);
        target.mUserAvator = Utils.findRequiredViewAsType(source, R.id.user_avator, "field 'mUserAvator'", UserAvatarView.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // After the first unbind, target is null, so a repeat call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mUserName = null;
        target.mDetail = null;
        target.mOperate = null;
        target.mUserAvator = null;
        target.mDate = null;

        this.target = null;
    }
}
