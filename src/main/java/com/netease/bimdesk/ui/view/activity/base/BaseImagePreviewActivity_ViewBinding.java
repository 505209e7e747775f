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

    target.mBack = butterknife.a.a_2.a(source, R.id.tv_back, "field 'mBack'", TextView.class);
    target.mTitle = butterknife.a.a_2.a(source, com.chuangji.bimdesktop.R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mViewPager = butterknife.a.a_2.a(source, com.chuangji.bimdesktop.R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void a() {
    T target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mViewPager = null;

    this.target = null;
  }
}
