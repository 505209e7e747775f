/*
 * Supplies SettingsView for injection by calling SettingFragmentModule.provideView on every get().
 * Nothing is cached here, and create() builds one factory per module instance.
 */
package com.netease.bimdesk.ui.di2;

import dagger.internal.Factory;

import com.netease.bimdesk.ui.view.contract.SettingsView;

public final class ProvideSettingsViewFactory implements Factory<SettingsView> {
  private final SettingFragmentComponent.SettingFragmentModule module;

  public ProvideSettingsViewFactory(SettingFragmentComponent.SettingFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SettingsView get() {
    SettingsView provided = module.provideView();
    // A null view stops injection immediately with a NullPointerException that cites the
    // non-@Nullable rule.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SettingsView> create(SettingFragmentComponent.SettingFragmentModule module) {
    return new ProvideSettingsViewFactory(module);
  }
}
