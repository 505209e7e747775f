/*
 * Connects each view field of MarkDetailActivity to its layout view using ButterKnife's
 * Utils.findRequiredViewAsType. That call fails, naming the quoted field, when a view is missing
 * or has the wrong type. unbind sets every field back to null. The ids come from two R classes, so
 * each lookup must use the same R class as the matching @BindView.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.CommentView;
import com.netease.bimdesk.ui.view.widget.PullToRefresh;

public class MarkDetailActivity_ViewBinding<T extends MarkDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MarkDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mBimLoadStateView = Utils.findRequiredViewAsType(source, R.id.bim_load_state_view, "field 'mBimLoadStateView'", BimLoadStateView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.data_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefresh'", PullToRefresh.class);
    target.mCommentView = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.comment_view, "field 'mCommentView'", CommentView.class);
    target.mTitleLeftBtn = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.title_left_btn, "field 'mTitleLeftBtn'", TextView.class);
    target.mTileCenterTv = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.center_title_tv, "field 'mTileCenterTv'", TextView.class);
    target.mTitleRightBtn = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.title_right_btn, "field 'mTitleRightBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is cleared only after all fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBimLoadStateView = null;
    target.mRecyclerView = null;
    target.mPullToRefresh = null;
    target.mCommentView = null;
    target.mTitleLeftBtn = null;
    target.mTileCenterTv = null;
    target.mTitleRightBtn = null;

    this.target = null;
  }
}
