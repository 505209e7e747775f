/*
 * Supplies HintView through UserNameEditActivityModule.getView, which returns the
 * UserNameEditActivity given to the module constructor. Each get() asks the module again and
 * caches nothing.
 */
package com.netease.bimdesk.ui.di2;

import dagger.internal.Factory;

import com.netease.bimdesk.ui.view.contract.HintView;

public final class ProvideUserNameEditViewFactory implements Factory<HintView> {
  private final UserNameEditActivityComponent.UserNameEditActivityModule module;
  public ProvideUserNameEditViewFactory(UserNameEditActivityComponent.UserNameEditActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HintView get() {
    HintView provided = module.getView();
    // Throws NullPointerException on a null view, since the provision is not @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HintView> create(UserNameEditActivityComponent.UserNameEditActivityModule module) {
    return new ProvideUserNameEditViewFactory(module);
  }
}
