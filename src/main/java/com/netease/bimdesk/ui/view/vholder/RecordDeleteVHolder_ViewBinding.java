/*
 * Assigns RecordDeleteVHolder's five view fields from the inflated row and clears them in
 * unbind(). Each lookup uses findRequiredViewAsType, which throws IllegalStateException when the
 * id is absent or the view has another type, so the row layout must define all five ids. unbind()
 * nulls every field and then the stored target. Calling unbind() a second time throws, because
 * target is null by then.
 */
package com.netease.bimdesk.ui.view.vholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;
import com.netease.bimdesk.ui.view.widget.UserAvatarView;

public class RecordDeleteVHolder_ViewBinding<T extends RecordDeleteVHolder> implements Unbinder {
    protected T target;

    @UiThread
    public RecordDeleteVHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
        target.mOperate = Utils.findRequiredViewAsType(source, R.id.operate, "field 'mOperate'", TextView.class);
        target.mOperateLayout = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.operate_layout, "field 'mOperateLayout'", LinearLayout.class);
        target.mUserAvator = Utils.findRequiredViewAsType(source, R.id.user_avator, "field 'mUserAvator'", UserAvatarView.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mUserName = null;
        target.mOperate = null;
        target.mOperateLayout = null;
        target.mUserAvator = null;
        target.mDate = null;

        this.target = null;
    }
}
