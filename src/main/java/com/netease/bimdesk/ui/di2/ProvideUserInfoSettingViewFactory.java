/*
 * Supplies UserProfileView through UserInfoSettingActivityModule.getView, which returns the
 * UserInfoSettingActivity stored at construction. get() delegates each time and create() builds
 * one factory per module.
 */
package com.netease.bimdesk.ui.di2;

import dagger.internal.Factory;

import com.netease.bimdesk.ui.view.contract.UserProfileView;

public final class ProvideUserInfoSettingViewFactory implements Factory<UserProfileView> {
  private final UserInfoSettingActivityComponent.UserInfoSettingActivityModule module;
  public ProvideUserInfoSettingViewFactory(UserInfoSettingActivityComponent.UserInfoSettingActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserProfileView get() {
    UserProfileView provided = module.getView();
    // Stops injection with NullPointerException if the stored view is null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserProfileView> create(UserInfoSettingActivityComponent.UserInfoSettingActivityModule module) {
    return new ProvideUserInfoSettingViewFactory(module);
  }
}
