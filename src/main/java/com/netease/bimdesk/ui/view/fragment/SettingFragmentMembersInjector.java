/*
 * Sets a SettingFragment's mPresenter field to a SettingsPresenter from the one provider on each
 * injectMembers call; the field is assigned directly, so it needs package access.
 */
package com.netease.bimdesk.ui.view.fragment;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.presenter.SettingsPresenter;

import javax.inject.Provider;

public final class SettingFragmentMembersInjector implements MembersInjector<SettingFragment> {
   private final Provider<SettingsPresenter> presenterProvider;
   /**
    * Set to true in the static block, disabling the constructor's null check.
    */
   private static final boolean $assertionsDisabled;


   public SettingFragmentMembersInjector(Provider<SettingsPresenter> presenterProvider) {
      if(!this.$assertionsDisabled && presenterProvider == null) {
         throw new AssertionError();
      } else {
         this.presenterProvider = presenterProvider;
      }
   }

   /**
    * A null fragment is rejected before the provider is asked.
    */
   public void injectMembers(SettingFragment instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         instance.mPresenter = this.presenterProvider.get();
      }
   }

   public static MembersInjector<SettingFragment> create(Provider<SettingsPresenter> presenterProvider) {
      return new SettingFragmentMembersInjector(presenterProvider);
   }

   static {
      $assertionsDisabled = true;
   }
}
