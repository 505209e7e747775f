package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;

/**
 * Binds the four tab labels, the tab row and the pager of NoticesActivity. Each id must exist in
 * the inflated layout, or binding fails and names the field.
 */
public class NoticesActivity_ViewBinding<T extends NoticesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NoticesActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTabCard = Utils.findRequiredViewAsType(source, R.id.tv_tab_noticecard, "field 'mTabCard'", TextView.class);
    target.mTabDiscuss = Utils.findRequiredViewAsType(source, R.id.tv_tab_noticediscuss, "field 'mTabDiscuss'", TextView.class);
    target.mTabApproval = Utils.findRequiredViewAsType(source, R.id.tv_tab_noticeapproval, "field 'mTabApproval'", TextView.class);
    target.mTabProject = Utils.findRequiredViewAsType(source, R.id.tv_tab_noticeproject, "field 'mTabProject'", TextView.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.ll_tabs, "field 'mTabs'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed: target is nulled next, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabCard = null;
    target.mTabDiscuss = null;
    target.mTabApproval = null;
    target.mTabProject = null;
    target.mTabs = null;
    target.mViewPager = null;
  }
}
