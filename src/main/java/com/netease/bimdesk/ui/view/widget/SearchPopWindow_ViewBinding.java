/*
 * Binding class that fills a SearchPopWindow's three view fields from a source view and clears
 * them again on unbind. findRequiredView and findRequiredViewAsType throw at construction if an id
 * is missing or its view is not a TextView.
 */
package com.netease.bimdesk.ui.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chuangji.bimdesktop.R;

public class SearchPopWindow_ViewBinding<T extends SearchPopWindow> implements Unbinder {
  protected T target;

  @UiThread
  public SearchPopWindow_ViewBinding(T target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mCatDir = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_catdir, "field 'mCatDir'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, com.netease.bimdesk.R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of each unbind, so a second call always fails here instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootView = null;
    target.mCatDir = null;
    target.mTvCancel = null;

    this.target = null;
  }
}
