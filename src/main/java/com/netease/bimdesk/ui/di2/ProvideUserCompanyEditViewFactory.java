/*
 * Supplies ProgressDialogView through UserCompanyEditActivityModule.getView, which returns the
 * UserCompanyEditActivity given to the module constructor. get() delegates on every call and
 * caches nothing.
 */
package com.netease.bimdesk.ui.di2;

import dagger.internal.Factory;

import com.netease.bimdesk.ui.view.contract.ProgressDialogView;

public final class ProvideUserCompanyEditViewFactory implements Factory<ProgressDialogView> {
  private final UserCompanyEditActivityComponent.UserCompanyEditActivityModule module;
  public ProvideUserCompanyEditViewFactory(UserCompanyEditActivityComponent.UserCompanyEditActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ProgressDialogView get() {
    ProgressDialogView provided = module.getView();
    // Throws NullPointerException if the module was built with a null activity, keeping the
    // non-@Nullable contract.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ProgressDialogView> create(UserCompanyEditActivityComponent.UserCompanyEditActivityModule module) {
    return new ProvideUserCompanyEditViewFactory(module);
  }
}
