/*
 * Holds the generated view binding for CreateProjectActivity: it looks up each annotated view by
 * id in the source view and assigns it to the activity's field. unbind clears those fields, and
 * this binding may be unbound only once.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.view.widget.CountEditView;

public class CreateProjectActivity_ViewBinding<T extends CreateProjectActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CreateProjectActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mEdtProjectName = Utils.findRequiredViewAsType(source, R.id.edt_project_name, "field 'mEdtProjectName'", CountEditView.class);
        target.mEdtProjectNotice = Utils.findRequiredViewAsType(source, R.id.edt_project_notice, "field 'mEdtProjectNotice'", CountEditView.class);
        target.mTvOrganizationName = Utils.findRequiredViewAsType(source, R.id.tv_organization_name, "field 'mTvOrganizationName'", TextView.class);
        target.mIvResArrow4 = Utils.findRequiredViewAsType(source, R.id.iv_res_arrow4, "field 'mIvResArrow4'", ImageView.class);
        target.mRvorganization = Utils.findRequiredViewAsType(source, R.id.rv_organization, "field 'mRvorganization'", RelativeLayout.class);
        target.mRootView = Utils.findRequiredViewAsType(source, com.chuangji.bimdesktop.R.id.root_view, "field 'mRootView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEdtProjectName = null;
        target.mEdtProjectNotice = null;
        target.mTvOrganizationName = null;
        target.mIvResArrow4 = null;
        target.mRvorganization = null;
        target.mRootView = null;

        // Dropping target both releases the activity and marks this binding as cleared.
        this.target = null;
    }
}
