/*
 * Fills the one TextView field of a CreatePrjSucessActivity from its root view and clears it in
 * unbind(). A missing or mistyped view fails during binding. A second unbind() throws.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;

public class CreatePrjSucessActivity_ViewBinding<T extends CreatePrjSucessActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CreatePrjSucessActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mEnterProject = Utils.findRequiredViewAsType(source, R.id.enter_project, "field 'mEnterProject'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEnterProject = null;

    this.target = null;
  }
}
