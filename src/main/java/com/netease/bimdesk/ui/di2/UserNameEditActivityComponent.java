/*
 * Declares injection for UserNameEditActivity. The module keeps the activity as a HintView,
 * returned by getView for ProvideUserNameEditViewFactory, and again as a plain Activity.
 */
package com.netease.bimdesk.ui.di2;

import android.app.Activity;

import com.netease.bimdesk.ui.view.activity.UserNameEditActivity;
import com.netease.bimdesk.ui.view.contract.HintView;

public interface UserNameEditActivityComponent {
  void inject(UserNameEditActivity activity);

  class UserNameEditActivityModule {
    final HintView view;
    final Activity activity;

    public UserNameEditActivityModule(UserNameEditActivity activity) {
      this.view = activity;
      this.activity = activity;
    }

    public HintView getView() {
      return view;
    }
  }
}
