/*
 * Connects MoveCopyRenameConfirmDialog to its layout by looking up its three TextView fields by id
 * in a root view and assigning them. unbind clears the fields again.
 */
package com.netease.bimdesk.ui.view.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;

public class MoveCopyRenameConfirmDialog_ViewBinding<T extends MoveCopyRenameConfirmDialog> implements Unbinder {
	protected T target;

	@UiThread
	public MoveCopyRenameConfirmDialog_ViewBinding(T target, View source) {
		this.target = target;

		target.mTvConfirmMsg = Utils.findRequiredViewAsType(source, R.id.tv_confirm_msg, "field 'mTvConfirmMsg'", TextView.class);
		target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.tv_action_confirm, "field 'mBtnConfirm'", TextView.class);
		target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind call throws here, because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mTvConfirmMsg = null;
		target.mBtnConfirm = null;
		target.mTvCancel = null;

		this.target = null;
	}
}
