/*
 * Declares injection into LoginFragment and a module holding the fragment and its activity.
 */
package com.netease.bimdesk.ui.di2;

import android.app.Activity;

import com.netease.bimdesk.ui.view.fragment.LoginFragment;

public interface LoginFragmentInjector{
    void inject(LoginFragment fragment);
    public class LoginFragmentModule{
        final LoginFragment fragment;
        final Activity context;

        public LoginFragmentModule(LoginFragment fragment){
            this.fragment = fragment;
            // Captured once here; getActivity() returns null for a fragment not yet attached.
            context = fragment.getActivity();
        }

        public LoginFragment getFragment(){
            return fragment;
        }
    }
}
