/*
 * Gives an ApprovePersonAlreadyFragment an ApproveHistoryPresenter in its presenter field and a
 * NoticesAdapter in its adapter field, drawing one value from each provider per injectMembers
 * call. Because the fields are assigned directly, they must stay reachable from this package.
 */
package com.netease.bimdesk.ui.view.fragment;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.presenter.ApproveHistoryPresenter;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapter;

import javax.inject.Provider;

public final class ApprovePersonAlreadyFragmentMembersInjector implements MembersInjector<ApprovePersonAlreadyFragment> {
   private final Provider<ApproveHistoryPresenter> presenterProvider;
   private final Provider<NoticesAdapter> adapterProvider;
   /**
    * Always true after the static block runs, so the null checks in the constructor have no
    * effect.
    */
   private static final boolean $assertionsDisabled;


   public ApprovePersonAlreadyFragmentMembersInjector(Provider<ApproveHistoryPresenter> presenterProvider, Provider<NoticesAdapter> adapterProvider) {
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
    * Stops with NullPointerException on a null fragment before any provider is used; if
    * presenterProvider.get throws, adapter is left untouched.
    */
   public void injectMembers(ApprovePersonAlreadyFragment instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         instance.presenter = this.presenterProvider.get();
         instance.adapter = this.adapterProvider.get();
      }
   }

   public static MembersInjector<ApprovePersonAlreadyFragment> create(Provider<ApproveHistoryPresenter> presenterProvider, Provider<NoticesAdapter> adapterProvider) {
      return new ApprovePersonAlreadyFragmentMembersInjector(presenterProvider, adapterProvider);
   }

   static {
      $assertionsDisabled = true;
   }
}
