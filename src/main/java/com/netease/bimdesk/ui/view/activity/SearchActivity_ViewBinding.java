/*
 * Connects the search screen's views to its fields: the constructor finds each view by id in the
 * given root and assigns it to the target activity. unbind() later sets those fields and the
 * stored target to null. The recycler view id comes from the imported resource class; the others
 * use the fully qualified one.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_btn_search, "field 'mSearch'", TextView.class);
    target.mInput = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.et_search_input, "field 'mInput'", EditText.class);
    target.mDelete = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.iv_delete_search, "field 'mDelete'", ImageView.class);
    target.mSearchPanel = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.rl_search_panel, "field 'mSearchPanel'", RelativeLayout.class);
    target.mSearchStatus = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_search_status, "field 'mSearchStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mSearch = null;
    target.mInput = null;
    target.mDelete = null;
    target.mSearchPanel = null;
    target.mSearchStatus = null;

    this.target = null;
  }
}
