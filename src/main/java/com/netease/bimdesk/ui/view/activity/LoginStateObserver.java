/*
 * Observer of a Boolean ready flag that runs the stored callback whenever the new value is true;
 * null and false values are ignored.
 */
package com.netease.bimdesk.ui.view.activity;

import android.arch.lifecycle.Observer;

import kotlin.jvm.functions.Function0;

final class LoginStateObserver<T> implements Observer<Boolean> {

    @Override
    public final void onChanged(Boolean ready) {
        if ((ready != null ? (boolean) ready : false)) {
            callback.invoke();
        }
    }

    LoginStateObserver(Function0 callback) {
        this.callback = callback;
    }

    final Function0 callback;
}
