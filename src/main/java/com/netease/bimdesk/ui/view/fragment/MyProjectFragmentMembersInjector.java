/*
 * Injects a MyProjectFragment by writing a ProjectListAdapter into adapter and a HomePresenter
 * into presenter, one get call per provider on each injectMembers call. The fields are set by
 * plain assignment and need package visibility.
 */
package com.netease.bimdesk.ui.view.fragment;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.presenter.HomePresenter;
import com.netease.bimdesk.ui.view.adapter.ProjectListAdapter;

import javax.inject.Provider;

public final class MyProjectFragmentMembersInjector implements MembersInjector<MyProjectFragment> {
   private final Provider<ProjectListAdapter> adapterProvider;
   private final Provider<HomePresenter> presenterProvider;
   /**
    * True after the static block, so neither constructor check can throw.
    */
   private static final boolean $assertionsDisabled;


   public MyProjectFragmentMembersInjector(Provider<ProjectListAdapter> adapterProvider, Provider<HomePresenter> presenterProvider) {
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
    * A null fragment throws before either get runs; the adapter is assigned first, then the
    * presenter.
    */
   public void injectMembers(MyProjectFragment instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         instance.adapter = this.adapterProvider.get();
         instance.presenter = this.presenterProvider.get();
      }
   }

   public static MembersInjector<MyProjectFragment> create(Provider<ProjectListAdapter> adapterProvider, Provider<HomePresenter> presenterProvider) {
      return new MyProjectFragmentMembersInjector(adapterProvider, presenterProvider);
   }

   static {
      $assertionsDisabled = true;
   }
}
