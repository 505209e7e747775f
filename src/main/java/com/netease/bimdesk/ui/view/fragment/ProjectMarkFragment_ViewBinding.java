/*
 * ButterKnife binding for ProjectMarkFragment. The constructor finds the category tab view, its
 * surrounding layout and the pager in the inflated root and stores them, failing at once if any id
 * is missing or holds another view type. unbind clears them again, and onViewCreated relies on
 * them being set.
 */
package com.netease.bimdesk.ui.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;
import com.netease.bimdesk.ui.view.widget.RecyclerTabView;

public class ProjectMarkFragment_ViewBinding<T extends ProjectMarkFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProjectMarkFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mCategoryTab = Utils.findRequiredViewAsType(source, R.id.category_tab, "field 'mCategoryTab'", RecyclerTabView.class);
    target.mCategoryTabLayout = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.category_tab_layout, "field 'mCategoryTabLayout'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed per binding; the next call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCategoryTab = null;
    target.mCategoryTabLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
