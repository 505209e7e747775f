/*
 * Fills the view fields of a ChooseProjectActivity from a root view and clears them again. The
 * constructor looks up each of the eight views by id; most are also cast to the field's type. Some
 * ids come from the imported com.chuangji.bimdesktop resource class and others from
 * com.netease.bimdesk.R, so each id must exist in the resource class named on its line. unbind()
 * nulls the same fields and drops the target, so it can run only once per binding.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.PullToRefresh;

public class ChooseProjectActivity_ViewBinding<T extends ChooseProjectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseProjectActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws an IllegalStateException naming the field when the id is not under
    // source, so a layout missing any of these views fails here rather than later.
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.recyclerview_myproject, "field 'mRecyclerView'", RecyclerView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefresh'", PullToRefresh.class);
    target.mBimLoadStateView = Utils.findRequiredViewAsType(source, R.id.bim_load_state_view, "field 'mBimLoadStateView'", BimLoadStateView.class);
    target.mNoticeContainer = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.ll_home_notice, "field 'mNoticeContainer'", LinearLayout.class);
    target.mNoticeContent = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_home_notice_content, "field 'mNoticeContent'", TextView.class);
    target.mNoticeDetail = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_home_detail, "field 'mNoticeDetail'", TextView.class);
    target.mNoticeClose = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.iv_home_notice_close, "field 'mNoticeClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() ends here, because the end of the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootView = null;
    target.mRecyclerView = null;
    target.mPullToRefresh = null;
    target.mBimLoadStateView = null;
    target.mNoticeContainer = null;
    target.mNoticeContent = null;
    target.mNoticeDetail = null;
    target.mNoticeClose = null;

    // Dropping the target is what makes unbind() one-shot; the guard above checks for exactly this
    // null.
    this.target = null;
  }
}
