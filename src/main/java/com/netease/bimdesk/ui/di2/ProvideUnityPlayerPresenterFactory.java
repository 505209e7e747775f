/*
 * Gives Dagger a LabelMarkView by calling UnityPlayerActivityModule.getPresenter, which returns
 * the UnityPlayerActivity the module was built with. Each get() repeats that call and returns the
 * same activity.
 */
package com.netease.bimdesk.ui.di2;

import dagger.internal.Factory;

import com.netease.bimdesk.ui.view.contract.LabelMarkView;

public final class ProvideUnityPlayerPresenterFactory implements Factory<LabelMarkView> {
  private final UnityPlayerActivityComponent.UnityPlayerActivityModule module;

  public ProvideUnityPlayerPresenterFactory(UnityPlayerActivityComponent.UnityPlayerActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LabelMarkView get() {
    LabelMarkView provided = module.getPresenter();
    // Throws right away if the module returns null, because the provision is not @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LabelMarkView> create(UnityPlayerActivityComponent.UnityPlayerActivityModule module) {
    return new ProvideUnityPlayerPresenterFactory(module);
  }
}
