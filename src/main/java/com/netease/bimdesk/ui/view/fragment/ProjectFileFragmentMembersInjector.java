/*
 * Injects a ProjectFileFragment with three objects: a ResourceListProxy into listPresenter, a
 * FolderCreationProxy into actionPresenter and a ProjectDetailListPresenter into filePresenter.
 * Both proxies are typed for SearchResultView. Each injectMembers call asks every provider once,
 * and the three fields are assigned directly, so they must stay visible to this package.
 */
package com.netease.bimdesk.ui.view.fragment;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.presenter.ProjectDetailListPresenter;
import com.netease.bimdesk.ui.view.contract.SearchResultView;
import com.netease.bimdesk.ui.view.presenter.FolderCreationProxy;
import com.netease.bimdesk.ui.view.presenter.ResourceListProxy;

import javax.inject.Provider;

public final class ProjectFileFragmentMembersInjector implements MembersInjector<ProjectFileFragment> {
   private final Provider<ResourceListProxy<SearchResultView>> listPresenterProvider;
   private final Provider<FolderCreationProxy<SearchResultView>> actionPresenterProvider;
   private final Provider<ProjectDetailListPresenter> filePresenterProvider;
   /**
    * Set to true in the static block, so the three constructor checks never throw and a null
    * provider fails only inside injectMembers.
    */
   private static final boolean $assertionsDisabled;


   public ProjectFileFragmentMembersInjector(Provider<ResourceListProxy<SearchResultView>> listPresenterProvider, Provider<FolderCreationProxy<SearchResultView>> actionPresenterProvider, Provider<ProjectDetailListPresenter> filePresenterProvider) {
      if(!this.$assertionsDisabled && listPresenterProvider == null) {
         throw new AssertionError();
      } else {
         this.listPresenterProvider = listPresenterProvider;
         if(!this.$assertionsDisabled && actionPresenterProvider == null) {
            throw new AssertionError();
         } else {
            this.actionPresenterProvider = actionPresenterProvider;
            if(!this.$assertionsDisabled && filePresenterProvider == null) {
               throw new AssertionError();
            } else {
               this.filePresenterProvider = filePresenterProvider;
            }
         }
      }
   }

   /**
    * A null fragment throws before any provider is called. Fields are filled as listPresenter,
    * actionPresenter, filePresenter, so a failing get leaves the fields before it set and those
    * after it untouched.
    */
   public void injectMembers(ProjectFileFragment instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         instance.listPresenter = this.listPresenterProvider.get();
         instance.actionPresenter = this.actionPresenterProvider.get();
         instance.filePresenter = this.filePresenterProvider.get();
      }
   }

   /**
    * Static shortcut equivalent to the constructor.
    */
   public static MembersInjector<ProjectFileFragment> create(Provider<ResourceListProxy<SearchResultView>> listPresenterProvider, Provider<FolderCreationProxy<SearchResultView>> actionPresenterProvider, Provider<ProjectDetailListPresenter> filePresenterProvider) {
      return new ProjectFileFragmentMembersInjector(listPresenterProvider, actionPresenterProvider, filePresenterProvider);
   }

   static {
      $assertionsDisabled = true;
   }
}
