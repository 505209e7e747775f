/*
 * ButterKnife binding for ProjectApproveFragment. The constructor finds the three tip icons, three
 * tab containers, three tab labels, three indicator views, the tab row and the pager inside the
 * inflated root, and stores each one in the matching fragment field. unbind sets the same fields
 * back to null. The fragment's initViews uses these fields, so binding has to happen first in
 * onCreateView.
 */
package com.netease.bimdesk.ui.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;

public class ProjectApproveFragment_ViewBinding<T extends ProjectApproveFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProjectApproveFragment_ViewBinding(T target, View source) {
    // Every lookup is required: an id missing from the layout, or a view of another type, throws
    // here, so the fragment never sees a null field after binding.
    this.target = target;

    target.mPendingTip = Utils.findRequiredViewAsType(source, R.id.iv_pending_tip, "field 'mPendingTip'", ImageView.class);
    target.mAlreadyTip = Utils.findRequiredViewAsType(source, R.id.iv_already_tip, "field 'mAlreadyTip'", ImageView.class);
    target.mPersonTip = Utils.findRequiredViewAsType(source, R.id.iv_person_tip, "field 'mPersonTip'", ImageView.class);
    target.mTabPending = Utils.findRequiredViewAsType(source, R.id.ll_tab_pending, "field 'mTabPending'", LinearLayout.class);
    target.mTabAlready = Utils.findRequiredViewAsType(source, R.id.ll_tab_already, "field 'mTabAlready'", LinearLayout.class);
    target.mTabPerson = Utils.findRequiredViewAsType(source, R.id.ll_tab_person, "field 'mTabPerson'", LinearLayout.class);
    target.mTxTPending = Utils.findRequiredViewAsType(source, R.id.tv_tab_pending, "field 'mTxTPending'", TextView.class);
    target.mTxTAlready = Utils.findRequiredViewAsType(source, R.id.tv_tab_already, "field 'mTxTAlready'", TextView.class);
    target.mTxTPerson = Utils.findRequiredViewAsType(source, R.id.tv_tab_person, "field 'mTxTPerson'", TextView.class);
    // The indicator fields are plain View, so no cast type is passed.
    target.mCurPending = Utils.findRequiredView(source, R.id.cur_pending, "field 'mCurPending'");
    target.mCurAlready = Utils.findRequiredView(source, R.id.cur_already, "field 'mCurAlready'");
    target.mCurPerson = Utils.findRequiredView(source, R.id.cur_person, "field 'mCurPerson'");
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.ll_tabs, "field 'mTabs'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, so the fragment's unbinder can run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPendingTip = null;
    target.mAlreadyTip = null;
    target.mPersonTip = null;
    target.mTabPending = null;
    target.mTabAlready = null;
    target.mTabPerson = null;
    target.mTxTPending = null;
    target.mTxTAlready = null;
    target.mTxTPerson = null;
    target.mCurPending = null;
    target.mCurAlready = null;
    target.mCurPerson = null;
    target.mTabs = null;
    target.mViewPager = null;

    // Clearing the target as well marks this binding as used up and stops it holding the fragment.
    this.target = null;
  }
}
