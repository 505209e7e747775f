/*
 * Connects ResDeleteConfirmDialog to its layout by assigning its message, delete and cancel
 * TextView fields from a root view by id. unbind clears them.
 */
package com.netease.bimdesk.ui.view.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;

public class ResDeleteConfirmDialog_ViewBinding<T extends ResDeleteConfirmDialog> implements Unbinder {
	protected T target;

	@UiThread
	public ResDeleteConfirmDialog_ViewBinding(T target, View source) {
		this.target = target;

		target.mTvConfirmMsg = Utils.findRequiredViewAsType(source, R.id.tv_confirm_msg, "field 'mTvConfirmMsg'", TextView.class);
		target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.tv_action_delete, "field 'mBtnDelete'", TextView.class);
		target.mTvCacel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCacel'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Calling unbind a second time throws, because target was set to null the first time.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mTvConfirmMsg = null;
		target.mBtnDelete = null;
		target.mTvCacel = null;

		this.target = null;
	}
}
