/*
 * ButterKnife binder for LoginActivity's root layout, video view and fragment container. The
 * constructor assigns each field through a required, type-checked lookup in source. unbind sets
 * them and the stored target to null, and a second call to unbind throws IllegalStateException.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Unbinder;

import com.netease.bimdesk.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mLoginRootview =
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.login_rootview, "field 'mLoginRootview'", RelativeLayout.class);
    target.mVideoView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.login_video_view, "field 'mVideoView'", VideoView.class);
    // The login fragments are placed in this container, and initData tints its background.
    target.mFragmentContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'",
        FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mLoginRootview = null;
    target.mVideoView = null;
    target.mFragmentContainer = null;

    this.target = null;
  }
}
