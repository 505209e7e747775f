/*
 * Binds UnityGuideFragment's arrow and finger views by id, and clears them. The constructor uses
 * Butterknife's required lookups, which throw when an id is missing from the source view. unbind
 * nulls both fields and the target, and a second call throws IllegalStateException.
 */
package com.netease.bimdesk.ui.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.bimdesk.R;

public class UnityGuideFragment_ViewBinding<T extends UnityGuideFragment> implements Unbinder {
  protected T target;

  @UiThread
  public UnityGuideFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both fields are plain View types, so no cast check is needed.
    target.mIvArrow = Utils.findRequiredView(source, R.id.iv_action_arrow, "field 'mIvArrow'");
    target.mIvGoldFinger = Utils.findRequiredView(source, R.id.iv_gold_finger, "field 'mIvGoldFinger'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvArrow = null;
    target.mIvGoldFinger = null;

    this.target = null;
  }
}
