/*
 * Copies one object from each of three providers into the adapter, layoutManager and presenter
 * fields of a fragment, calling get once per provider on every injectMembers call. The constructor
 * and create only store the providers, and injectMembers does all the work. The fields are written
 * directly, so they must stay visible to this package.
 */
package com.netease.bimdesk.ui.view.fragment;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.presenter.ContentPresenter;
import com.netease.bimdesk.ui.view.adapter.FileListAdapter;

import javax.inject.Provider;

/**
 * Fills adapter, layoutManager and presenter of an ApprovalFileListFragment.
 */
public final class ApprovalFileListFragmentMembersInjector implements MembersInjector<ApprovalFileListFragment> {
   private final Provider<FileListAdapter> adapterProvider;
   private final Provider<LinearLayoutManager> layoutManagerProvider;
   private final Provider<ContentPresenter> presenterProvider;
   /**
    * Set to true in the static block, so the constructor's null checks never throw and a null
    * provider surfaces only when injectMembers calls get on it.
    */
   private static final boolean $assertionsDisabled;


   public ApprovalFileListFragmentMembersInjector(Provider<FileListAdapter> adapterProvider, Provider<LinearLayoutManager> layoutManagerProvider, Provider<ContentPresenter> presenterProvider) {
      if(!this.$assertionsDisabled && adapterProvider == null) {
         throw new AssertionError();
      } else {
         this.adapterProvider = adapterProvider;
         if(!this.$assertionsDisabled && layoutManagerProvider == null) {
            throw new AssertionError();
         } else {
            this.layoutManagerProvider = layoutManagerProvider;
            if(!this.$assertionsDisabled && presenterProvider == null) {
               throw new AssertionError();
            } else {
               this.presenterProvider = presenterProvider;
            }
         }
      }
   }

   /**
    * Rejects a null instance before any provider is called. Otherwise it sets adapter, then
    * layoutManager, then presenter; if one get throws, the fields set before it keep their new
    * values.
    */
   public void injectMembers(ApprovalFileListFragment instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         instance.adapter = this.adapterProvider.get();
         instance.layoutManager = this.layoutManagerProvider.get();
         instance.presenter = this.presenterProvider.get();
      }
   }

   /**
    * Static shortcut that does exactly what the constructor does.
    */
   public static MembersInjector<ApprovalFileListFragment> create(Provider<FileListAdapter> adapterProvider, Provider<LinearLayoutManager> layoutManagerProvider, Provider<ContentPresenter> presenterProvider) {
      return new ApprovalFileListFragmentMembersInjector(adapterProvider, layoutManagerProvider, presenterProvider);
   }

   static {
      $assertionsDisabled = true;
   }
}
