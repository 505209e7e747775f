/*
 * Connects the edit screen's views to its fields: the constructor looks up each view in the given
 * root by id and assigns it to the matching field on the target activity. unbind() later sets all
 * those fields and the stored target to null. The ids come from two resource classes: the root
 * view and load state view use the imported one, the rest use the fully qualified one.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;

/**
 * T lets the same binding fill subclasses of the activity, because the fields are reached through
 * the bound type.
 */
public class ResRightEditActivity_ViewBinding<T extends ResRightEditActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ResRightEditActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The root view is taken as a plain View with no cast, unlike the typed lookups below.
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mScrollView = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mTvTipHeader = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_tip_header, "field 'mTvTipHeader'", TextView.class);
    target.mTvTipEditer = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_tip_editer, "field 'mTvTipEditer'", TextView.class);
    target.mTvTipDownloader = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_tip_downloader, "field 'mTvTipDownloader'", TextView.class);
    target.mTvTipReader = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_tip_reader, "field 'mTvTipReader'", TextView.class);
    target.mTvSeeAllHeader = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_see_all_header, "field 'mTvSeeAllHeader'", TextView.class);
    target.mTvSeeAllEditer = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_see_all_editer, "field 'mTvSeeAllEditer'", TextView.class);
    target.mTvSeeAllDownloader = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_see_all_downloader, "field 'mTvSeeAllDownloader'", TextView.class);
    target.mTvSeeAllReader = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_see_all_reader, "field 'mTvSeeAllReader'", TextView.class);
    target.mBimLoadStateView = Utils.findRequiredViewAsType(source, R.id.bim_load_state_view, "field 'mBimLoadStateView'", BimLoadStateView.class);
    target.mHeaderRCV = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.header_list, "field 'mHeaderRCV'", RecyclerView.class);
    target.mEditerRCV = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.editer_list, "field 'mEditerRCV'", RecyclerView.class);
    target.mDownloaderRCV = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.downloader_list, "field 'mDownloaderRCV'", RecyclerView.class);
    target.mReaderRCV = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.reader_list, "field 'mReaderRCV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootView = null;
    target.mScrollView = null;
    target.mTvTipHeader = null;
    target.mTvTipEditer = null;
    target.mTvTipDownloader = null;
    target.mTvTipReader = null;
    target.mTvSeeAllHeader = null;
    target.mTvSeeAllEditer = null;
    target.mTvSeeAllDownloader = null;
    target.mTvSeeAllReader = null;
    target.mBimLoadStateView = null;
    target.mHeaderRCV = null;
    target.mEditerRCV = null;
    target.mDownloaderRCV = null;
    target.mReaderRCV = null;

    // Clearing the target last turns any later unbind into the "already cleared" error.
    this.target = null;
  }
}
