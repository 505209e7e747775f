/*
 * Gives a LoginFragment a LoginPresenter in its presenter field and a SchemaPagePresenter in the
 * field named accountPresenter, with one get call per provider each time injectMembers runs. Both
 * are assigned directly, so they must keep package access.
 */
package com.netease.bimdesk.ui.view.fragment;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.presenter.LoginPresenter;
import com.netease.bimdesk.ui.presenter.SchemaPagePresenter;

import javax.inject.Provider;

public final class LoginFragmentMembersInjector implements MembersInjector<LoginFragment> {
   private final Provider<LoginPresenter> presenterProvider;
   private final Provider<SchemaPagePresenter> accountPresenterProvider;
   /**
    * The static block sets this to true, so the constructor's null checks are skipped.
    */
   private static final boolean $assertionsDisabled;


   public LoginFragmentMembersInjector(Provider<LoginPresenter> presenterProvider, Provider<SchemaPagePresenter> accountPresenterProvider) {
      if(!this.$assertionsDisabled && presenterProvider == null) {
         throw new AssertionError();
      } else {
         this.presenterProvider = presenterProvider;
         if(!this.$assertionsDisabled && accountPresenterProvider == null) {
            throw new AssertionError();
         } else {
            this.accountPresenterProvider = accountPresenterProvider;
         }
      }
   }

   /**
    * Throws NullPointerException for a null fragment before any provider is asked; presenter is
    * filled before accountPresenter.
    */
   public void injectMembers(LoginFragment instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         instance.presenter = this.presenterProvider.get();
         instance.accountPresenter = this.accountPresenterProvider.get();
      }
   }

   public static MembersInjector<LoginFragment> create(Provider<LoginPresenter> presenterProvider, Provider<SchemaPagePresenter> accountPresenterProvider) {
      return new LoginFragmentMembersInjector(presenterProvider, accountPresenterProvider);
   }

   static {
      $assertionsDisabled = true;
   }
}
