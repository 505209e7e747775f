/*
 * Declares injection for UserInfoSettingActivity. The module keeps the activity as a
 * UserProfileView, returned by getView for ProvideUserInfoSettingViewFactory, and again as a plain
 * Activity.
 */
package com.netease.bimdesk.ui.di2;

import android.app.Activity;

import com.netease.bimdesk.ui.view.activity.UserInfoSettingActivity;
import com.netease.bimdesk.ui.view.contract.UserProfileView;

public interface UserInfoSettingActivityComponent {
  void inject(UserInfoSettingActivity activity);

  class UserInfoSettingActivityModule {
    final UserProfileView view;
    final Activity activity;

    public UserInfoSettingActivityModule(UserInfoSettingActivity activity) {
      this.view = activity;
      this.activity = activity;
    }

    public UserProfileView getView() {
      return view;
    }
  }
}
