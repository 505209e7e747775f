/*
 * Writes a ProjectRecordPresenter from the single provider into a ProjectRecordFragment's
 * presenter field on every injectMembers call; the field is set directly and must remain
 * package-visible.
 */
package com.netease.bimdesk.ui.view.fragment;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.presenter.ProjectRecordPresenter;

import javax.inject.Provider;

public final class ProjectRecordFragmentMembersInjector implements MembersInjector<ProjectRecordFragment> {
   private final Provider<ProjectRecordPresenter> presenterProvider;
   /**
    * The static block makes this true, so a null provider passes the constructor.
    */
   private static final boolean $assertionsDisabled;


   public ProjectRecordFragmentMembersInjector(Provider<ProjectRecordPresenter> presenterProvider) {
      if(!this.$assertionsDisabled && presenterProvider == null) {
         throw new AssertionError();
      } else {
         this.presenterProvider = presenterProvider;
      }
   }

   /**
    * Throws for a null fragment without calling get.
    */
   public void injectMembers(ProjectRecordFragment instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         instance.presenter = this.presenterProvider.get();
      }
   }

   public static MembersInjector<ProjectRecordFragment> create(Provider<ProjectRecordPresenter> presenterProvider) {
      return new ProjectRecordFragmentMembersInjector(presenterProvider);
   }

   static {
      $assertionsDisabled = true;
   }
}
