/*
 * Sets a NotificationFragment's presenter field to an OfflineFilesPresenter drawn from the single
 * provider on every injectMembers call; the field must stay visible to this package.
 */
package com.netease.bimdesk.ui.view.fragment;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.presenter.OfflineFilesPresenter;

import javax.inject.Provider;

public final class NotificationFragmentMembersInjector implements MembersInjector<NotificationFragment> {
   private final Provider<OfflineFilesPresenter> presenterProvider;
   /**
    * Set to true by the static block, turning the constructor's null check off.
    */
   private static final boolean $assertionsDisabled;


   public NotificationFragmentMembersInjector(Provider<OfflineFilesPresenter> presenterProvider) {
      if(!this.$assertionsDisabled && presenterProvider == null) {
         throw new AssertionError();
      } else {
         this.presenterProvider = presenterProvider;
      }
   }

   /**
    * Rejects a null fragment with NullPointerException before the provider is used.
    */
   public void injectMembers(NotificationFragment instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         instance.presenter = this.presenterProvider.get();
      }
   }

   public static MembersInjector<NotificationFragment> create(Provider<OfflineFilesPresenter> presenterProvider) {
      return new NotificationFragmentMembersInjector(presenterProvider);
   }

   static {
      $assertionsDisabled = true;
   }
}
