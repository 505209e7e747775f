/*
 * ButterKnife binder for BaseImagePreviewActivity: the constructor finds the back button, title
 * and pager in the source view and writes them into the target's fields, and unbind sets those
 * fields back to null.
 */
package com.netease.bimdesk.ui.view.activity.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.netease.bimdesk.R;

public class BaseImagePreviewActivity_ViewBinding<T extends BaseImagePreviewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BaseImagePreviewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of another type, naming the field in
    // the message.
    target.mBack = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mBack'", TextView.class);
    target.mTitle = butterknife.internal.Utils.findRequiredViewAsType(source, com.chuangji.bimdesktop.R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mViewPager = butterknife.internal.Utils.findRequiredViewAsType(source, com.chuangji.bimdesktop.R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mViewPager = null;

    this.target = null;
  }
}
