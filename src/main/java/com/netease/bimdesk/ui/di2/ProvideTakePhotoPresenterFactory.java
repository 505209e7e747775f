/*
 * Gives Dagger a WeatherView by calling TakePhotoActivityModule.getPresenter, which returns the
 * TakePhotoActivity itself. Every get() therefore yields that one activity instance.
 */
package com.netease.bimdesk.ui.di2;

import dagger.internal.Factory;

import com.netease.bimdesk.ui.view.contract.WeatherView;

public final class ProvideTakePhotoPresenterFactory implements Factory<WeatherView> {
  private final TakePhotoActivityComponent.TakePhotoActivityModule module;

  public ProvideTakePhotoPresenterFactory(TakePhotoActivityComponent.TakePhotoActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public WeatherView get() {
    WeatherView provided = module.getPresenter();
    // Fails fast with NullPointerException if the module holds a null activity.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<WeatherView> create(TakePhotoActivityComponent.TakePhotoActivityModule module) {
    return new ProvideTakePhotoPresenterFactory(module);
  }
}
