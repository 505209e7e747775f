/*
 * Wraps one Activity instance, and getActivity returns whatever the public, reassignable field
 * holds at the moment of the call.
 */
package com.netease.bimdesk.ui.base;

import android.app.Activity;

public abstract class ActivityHolder<T extends Activity> {
    public T activity;

    public ActivityHolder(T activity) {
        this.activity = activity;
    }

    public final T getActivity() {
        return this.activity;
    }
}
