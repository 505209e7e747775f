/*
 * Wraps one Fragment, which is fixed at construction in a final field and returned unchanged by
 * getFragment.
 */
package com.netease.bimdesk.ui.base;

import android.support.v4.app.Fragment;

public abstract class FragmentHolder<T extends Fragment> {
    protected final T fragment;

    public FragmentHolder(T fragment) {
        this.fragment = fragment;
    }

    public T getFragment() {
        return this.fragment;
    }
}
