/*
 * Writes an ApproveTaskListPresenter into an ApprovePersonPendingFragment's presenter field and a
 * NoticesAdapter into its adapter field, calling each provider's get once per injectMembers call.
 * The two fields are set by plain assignment and must therefore keep package access.
 */
package com.netease.bimdesk.ui.view.fragment;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.presenter.ApproveTaskListPresenter;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapter;

import javax.inject.Provider;

public final class ApprovePersonPendingFragmentMembersInjector implements MembersInjector<ApprovePersonPendingFragment> {
   private final Provider<ApproveTaskListPresenter> presenterProvider;
   private final Provider<NoticesAdapter> adapterProvider;
   /**
    * Set to true by the static initializer, so the constructor stores providers without checking
    * them for null.
    */
   private static final boolean $assertionsDisabled;


   public ApprovePersonPendingFragmentMembersInjector(Provider<ApproveTaskListPresenter> presenterProvider, Provider<NoticesAdapter> adapterProvider) {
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
    * A null fragment throws before any provider is asked; otherwise the presenter is set first and
    * the adapter second.
    */
   public void injectMembers(ApprovePersonPendingFragment instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         instance.presenter = this.presenterProvider.get();
         instance.adapter = this.adapterProvider.get();
      }
   }

   public static MembersInjector<ApprovePersonPendingFragment> create(Provider<ApproveTaskListPresenter> presenterProvider, Provider<NoticesAdapter> adapterProvider) {
      return new ApprovePersonPendingFragmentMembersInjector(presenterProvider, adapterProvider);
   }

   static {
      $assertionsDisabled = true;
   }
}
