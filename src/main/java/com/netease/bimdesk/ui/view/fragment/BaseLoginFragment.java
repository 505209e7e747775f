/*
 * Base for the login screens. onCreateView first lets the parent build the view, then snapshots
 * the base fragment's currentAccount and wraps loginActivity.switchFragment as the switch
 * listener. The remaining helpers forward to the base class or to the host activity.
 */
package com.netease.bimdesk.ui.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.di2.AppComponent;

/**
 * Login form base: the account LoginActivity holds, and the switch to the other login form.
 */
public class BaseLoginFragment extends BaseFragment {
   protected String lastUserName = "";
   protected LoginSwitchListener loginSwitchListener;

   public interface LoginSwitchListener {
      void onSwitchLogin(String tag, String account);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = super.onCreateView(inflater, container, savedInstanceState);
      // Copied after super.onCreateView, so any value BaseFragment sets there is seen. It stays ""
      // until the first view is created.
      this.lastUserName = this.currentAccount;
      // The bound method reference captures the loginActivity object held at this moment. It must
      // therefore be non-null here, and a later change to that field is not followed.
      this.loginSwitchListener = this.loginActivity::switchFragment;
      return view;
   }

   protected void handleInputChanged(View view, String text, TextView next) {
      onTextChanged(view, text, next);
   }

   public Context getHostContext() {
      // Null while the fragment is not attached to an activity.
      return getActivity();
   }

   protected AppComponent getAppComponent() {
      // Needs an attached activity whose application is a BimApplication; otherwise the cast or
      // the call fails.
      return ((BimApplication) getActivity().getApplication()).getAppComponent();
   }
}
