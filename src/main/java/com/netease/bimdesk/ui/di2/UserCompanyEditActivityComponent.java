/*
 * Declares injection for UserCompanyEditActivity. The module stores the activity twice, as a
 * ProgressDialogView for getView and as a plain Activity, and ProvideUserCompanyEditViewFactory
 * reads the view.
 */
package com.netease.bimdesk.ui.di2;

import android.app.Activity;

import com.netease.bimdesk.ui.view.activity.UserCompanyEditActivity;
import com.netease.bimdesk.ui.view.contract.ProgressDialogView;

public interface UserCompanyEditActivityComponent {
  void inject(UserCompanyEditActivity activity);

  class UserCompanyEditActivityModule {
    final ProgressDialogView view;
    final Activity activity;

    public UserCompanyEditActivityModule(UserCompanyEditActivity activity) {
      this.view = activity;
      this.activity = activity;
    }

    public ProgressDialogView getView() {
      return view;
    }
  }
}
