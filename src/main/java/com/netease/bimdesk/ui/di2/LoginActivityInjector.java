/*
 * Declares injection into LoginActivity and a module holding that activity in two fields.
 */
package com.netease.bimdesk.ui.di2;

import android.app.Activity;

import com.netease.bimdesk.ui.view.activity.LoginActivity;

public interface LoginActivityInjector{
    void inject(LoginActivity activity);

    public class LoginActivityModule{
        final LoginActivity activity;
        final Activity context;
        public LoginActivityModule(final LoginActivity context){
            this.activity = context;
            // Copies the field set just above, so both fields end up holding the constructor
            // argument.
            this.context = activity;
        }
    }
}
