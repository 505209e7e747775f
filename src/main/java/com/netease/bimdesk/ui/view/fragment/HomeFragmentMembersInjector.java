/*
 * Injects a HomeFragment with a NoticePresenter in its presenter field and a BimRepository in the
 * field named noticeUseCase, taking one value per provider on each injectMembers call. Both fields
 * are assigned directly, so they must stay visible to this package.
 */
package com.netease.bimdesk.ui.view.fragment;

import dagger.MembersInjector;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.presenter.NoticePresenter;

import javax.inject.Provider;

public final class HomeFragmentMembersInjector implements MembersInjector<HomeFragment> {
   private final Provider<NoticePresenter> presenterProvider;
   private final Provider<BimRepository> noticeUseCaseProvider;
   /**
    * Set to true in the static block, which disables both constructor null checks.
    */
   private static final boolean $assertionsDisabled;


   public HomeFragmentMembersInjector(Provider<NoticePresenter> presenterProvider, Provider<BimRepository> noticeUseCaseProvider) {
      if(!this.$assertionsDisabled && presenterProvider == null) {
         throw new AssertionError();
      } else {
         this.presenterProvider = presenterProvider;
         if(!this.$assertionsDisabled && noticeUseCaseProvider == null) {
            throw new AssertionError();
         } else {
            this.noticeUseCaseProvider = noticeUseCaseProvider;
         }
      }
   }

   /**
    * Throws for a null fragment before any get. presenter is set first; if that get throws,
    * noticeUseCase stays unset.
    */
   public void injectMembers(HomeFragment instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         instance.presenter = this.presenterProvider.get();
         instance.noticeUseCase = this.noticeUseCaseProvider.get();
      }
   }

   public static MembersInjector<HomeFragment> create(Provider<NoticePresenter> presenterProvider, Provider<BimRepository> noticeUseCaseProvider) {
      return new HomeFragmentMembersInjector(presenterProvider, noticeUseCaseProvider);
   }

   static {
      $assertionsDisabled = true;
   }
}
