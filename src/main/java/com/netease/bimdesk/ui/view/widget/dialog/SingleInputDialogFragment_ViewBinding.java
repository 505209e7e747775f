/*
 * Connects SingleInputDialogFragment to its layout by assigning all seven view fields from a root
 * view by id, and unbind sets them all to null. The title id comes from the imported R class, and
 * the other six come from com.netease.bimdesk.R. Each id must be present in whatever layout the
 * dialog binds.
 */
package com.netease.bimdesk.ui.view.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;

public class SingleInputDialogFragment_ViewBinding<T extends SingleInputDialogFragment> implements Unbinder {
	protected T target;

	@UiThread
	public SingleInputDialogFragment_ViewBinding(T target, View source) {
		this.target = target;

		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
		target.mEdtInput = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.edt_folder_name, "field 'mEdtInput'", EditText.class);
		target.mTvAction = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_create, "field 'mTvAction'", TextView.class);
		target.mTvCancel = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
		target.mRootCreator = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.llyt_folder_creator, "field 'mRootCreator'", ViewGroup.class);
		target.mPbDoing = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.pb_creating, "field 'mPbDoing'", ProgressBar.class);
		target.mTvErrorInfo = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_error_tip, "field 'mTvErrorInfo'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind call throws, because the first one already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mTvTitle = null;
		target.mEdtInput = null;
		target.mTvAction = null;
		target.mTvCancel = null;
		target.mRootCreator = null;
		target.mPbDoing = null;
		target.mTvErrorInfo = null;

		// Clearing target lets the binder drop its reference to the dialog, and also marks the
		// bindings as released.
		this.target = null;
	}
}
