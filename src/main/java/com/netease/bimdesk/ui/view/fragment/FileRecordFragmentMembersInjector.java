/*
 * Sets a FileRecordFragment's presenter field from a single FileRecordPresenter provider, calling
 * get once per injectMembers call. The field is assigned directly and needs package visibility.
 */
package com.netease.bimdesk.ui.view.fragment;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.presenter.FileRecordPresenter;

import javax.inject.Provider;

public final class FileRecordFragmentMembersInjector implements MembersInjector<FileRecordFragment> {
   private final Provider<FileRecordPresenter> presenterProvider;
   /**
    * True from the static block, so the constructor's null check never throws.
    */
   private static final boolean $assertionsDisabled;


   public FileRecordFragmentMembersInjector(Provider<FileRecordPresenter> presenterProvider) {
      if(!this.$assertionsDisabled && presenterProvider == null) {
         throw new AssertionError();
      } else {
         this.presenterProvider = presenterProvider;
      }
   }

   /**
    * A null fragment is rejected with NullPointerException before the provider is used.
    */
   public void injectMembers(FileRecordFragment instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         instance.presenter = this.presenterProvider.get();
      }
   }

   public static MembersInjector<FileRecordFragment> create(Provider<FileRecordPresenter> presenterProvider) {
      return new FileRecordFragmentMembersInjector(presenterProvider);
   }

   static {
      $assertionsDisabled = true;
   }
}
