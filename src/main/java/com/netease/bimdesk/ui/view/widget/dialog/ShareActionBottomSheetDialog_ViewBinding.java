/*
 * Connects ShareActionBottomSheetDialog to its layout by assigning its two share-target
 * LinearLayouts and its close TextView from a root view by id. unbind clears them.
 */
package com.netease.bimdesk.ui.view.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;

public class ShareActionBottomSheetDialog_ViewBinding<T extends ShareActionBottomSheetDialog> implements Unbinder {
	protected T target;

	@UiThread
	public ShareActionBottomSheetDialog_ViewBinding(T target, View source) {
		this.target = target;

		target.mShareWechat = Utils.findRequiredViewAsType(source, R.id.ll_share_wechat, "field 'mShareWechat'", LinearLayout.class);
		target.mShareQQ = Utils.findRequiredViewAsType(source, R.id.ll_share_qq, "field 'mShareQQ'", LinearLayout.class);
		target.mClose = Utils.findRequiredViewAsType(source, R.id.tv_close_btn, "field 'mClose'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws, since the first set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mShareWechat = null;
		target.mShareQQ = null;
		target.mClose = null;

		this.target = null;
	}
}
