/*
 * Injects an ApproveAlreadyFragment by writing an ApproveAlreadyPresenter into its presenter field
 * and a NoticesAdapter into its adapter field, with one get call per provider each time
 * injectMembers runs. Both fields are assigned directly, so they must remain accessible from this
 * package.
 */
package com.netease.bimdesk.ui.view.fragment;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.presenter.ApproveAlreadyPresenter;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapter;

import javax.inject.Provider;

public final class ApproveAlreadyFragmentMembersInjector implements MembersInjector<ApproveAlreadyFragment> {
   private final Provider<ApproveAlreadyPresenter> presenterProvider;
   private final Provider<NoticesAdapter> adapterProvider;
   /**
    * Fixed at true by the static initializer, which switches off the constructor's null checks.
    */
   private static final boolean $assertionsDisabled;


   public ApproveAlreadyFragmentMembersInjector(Provider<ApproveAlreadyPresenter> presenterProvider, Provider<NoticesAdapter> adapterProvider) {
      if(!this.$assertionsDisabled && presenterProvider == null) {
         throw new AssertionError();
      } else {
         this.presenterProvider = presenterProvider;
         if(!this.$assertionsDisabled && adapterProvider == null) {
            throw new AssertionError();
         } else {
            this.adapterProvider = adapterProvider;
         }
      }
   }

   /**
    * Throws NullPointerException for a null fragment without touching either provider; presenter
    * is filled before adapter.
    */
   public void injectMembers(ApproveAlreadyFragment instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         instance.presenter = this.presenterProvider.get();
         instance.adapter = this.adapterProvider.get();
      }
   }

   public static MembersInjector<ApproveAlreadyFragment> create(Provider<ApproveAlreadyPresenter> presenterProvider, Provider<NoticesAdapter> adapterProvider) {
      return new ApproveAlreadyFragmentMembersInjector(presenterProvider, adapterProvider);
   }

   static {
      $assertionsDisabled = true;
   }
}
