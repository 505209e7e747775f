/*
 * Provides the SmsLoginFragment kept in SmsLoginFragmentModule. get() returns
 * module.getFragment(), which is the fragment passed to the module constructor, so injection hands
 * back the same fragment the module was built around.
 */
package com.netease.bimdesk.ui.di2;

import dagger.internal.Factory;

import com.netease.bimdesk.ui.view.activity.SmsLoginFragment;

public final class ProvideSmsLoginFragmentFactory implements Factory<SmsLoginFragment> {
  private final SmsLoginFragmentInjector.SmsLoginFragmentModule module;

  public ProvideSmsLoginFragmentFactory(SmsLoginFragmentInjector.SmsLoginFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SmsLoginFragment get() {
    SmsLoginFragment provided = module.getFragment();
    // Unreachable in practice: a null fragment would already have thrown inside the module
    // constructor at fragment.getActivity().
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SmsLoginFragment> create(SmsLoginFragmentInjector.SmsLoginFragmentModule module) {
    return new ProvideSmsLoginFragmentFactory(module);
  }
}
