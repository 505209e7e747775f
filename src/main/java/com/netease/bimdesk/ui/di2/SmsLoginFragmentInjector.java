/*
 * Declares injection for SmsLoginFragment. Its module records the fragment and also the activity
 * obtained from it.
 */
package com.netease.bimdesk.ui.di2;

import android.app.Activity;

import com.netease.bimdesk.ui.view.activity.SmsLoginFragment;

public interface SmsLoginFragmentInjector {
  void inject(SmsLoginFragment fragment);

  class SmsLoginFragmentModule {
    final Activity activity;
    final SmsLoginFragment fragment;

    public SmsLoginFragmentModule(SmsLoginFragment fragment) {
      this.fragment = fragment;
      // Read once here, so the module keeps whatever activity the fragment had at construction.
      this.activity = fragment.getActivity();
    }

    public SmsLoginFragment getFragment() {
      return fragment;
    }
  }
}
