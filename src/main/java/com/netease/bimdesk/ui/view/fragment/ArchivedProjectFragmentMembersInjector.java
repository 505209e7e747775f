/*
 * Holds two providers and, on each injectMembers call, takes one value from each for the
 * fragment's fields. create is a static shortcut to the constructor, and neither of them does
 * anything beyond storing the providers.
 */
package com.netease.bimdesk.ui.view.fragment;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.presenter.ArchivedProjectListPresenter;
import com.netease.bimdesk.ui.view.adapter.ProjectListAdapter;

import javax.inject.Provider;

/**
 * Fills adapter and presenter of an ArchivedProjectFragment; the presenter is a
 * ArchivedProjectListPresenter.
 */
public final class ArchivedProjectFragmentMembersInjector implements MembersInjector<ArchivedProjectFragment> {
   private final Provider<ProjectListAdapter> adapterProvider;
   private final Provider<ArchivedProjectListPresenter> presenterProvider;
   /**
    * True from the static block onward, so the constructor's null checks do not run.
    */
   private static final boolean $assertionsDisabled;


   public ArchivedProjectFragmentMembersInjector(Provider<ProjectListAdapter> adapterProvider, Provider<ArchivedProjectListPresenter> presenterProvider) {
      if(!this.$assertionsDisabled && adapterProvider == null) {
         throw new AssertionError();
      } else {
         this.adapterProvider = adapterProvider;
         if(!this.$assertionsDisabled && presenterProvider == null) {
            throw new AssertionError();
         } else {
            this.presenterProvider = presenterProvider;
         }
      }
   }

   /**
    * Throws NullPointerException for a null fragment before any get call. The adapter is assigned
    * before the presenter, so a failing presenter provider leaves only the adapter set.
    */
   public void injectMembers(ArchivedProjectFragment instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         instance.adapter = this.adapterProvider.get();
         instance.presenter = this.presenterProvider.get();
      }
   }

   /**
    * Same result as calling the constructor directly.
    */
   public static MembersInjector<ArchivedProjectFragment> create(Provider<ProjectListAdapter> adapterProvider, Provider<ArchivedProjectListPresenter> presenterProvider) {
      return new ArchivedProjectFragmentMembersInjector(adapterProvider, presenterProvider);
   }

   static {
      $assertionsDisabled = true;
   }
}
