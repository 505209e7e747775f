/*
 * Fills a ProjectMarkListFragment's presenter field with a LabelPresenter from the one provider,
 * once per injectMembers call; the field needs package visibility.
 */
package com.netease.bimdesk.ui.view.fragment;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.presenter.LabelPresenter;

import javax.inject.Provider;

public final class ProjectMarkListFragmentMembersInjector implements MembersInjector<ProjectMarkListFragment> {
   private final Provider<LabelPresenter> presenterProvider;
   /**
    * True from the static block onward, so the constructor does not check for null.
    */
   private static final boolean $assertionsDisabled;


   public ProjectMarkListFragmentMembersInjector(Provider<LabelPresenter> presenterProvider) {
      if(!this.$assertionsDisabled && presenterProvider == null) {
         throw new AssertionError();
      } else {
         this.presenterProvider = presenterProvider;
      }
   }

   /**
    * A null fragment produces NullPointerException before the provider is touched.
    */
   public void injectMembers(ProjectMarkListFragment instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         instance.presenter = this.presenterProvider.get();
      }
   }

   public static MembersInjector<ProjectMarkListFragment> create(Provider<LabelPresenter> presenterProvider) {
      return new ProjectMarkListFragmentMembersInjector(presenterProvider);
   }

   static {
      $assertionsDisabled = true;
   }
}
