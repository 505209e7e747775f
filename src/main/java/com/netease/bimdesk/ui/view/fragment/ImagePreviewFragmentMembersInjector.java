/*
 * Fills an ImagePreviewFragment's presenter field with an ImagePreviewPresenter from the one
 * stored provider, once per injectMembers call; the field must remain accessible from this
 * package.
 */
package com.netease.bimdesk.ui.view.fragment;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.presenter.ImagePreviewPresenter;

import javax.inject.Provider;

public final class ImagePreviewFragmentMembersInjector implements MembersInjector<ImagePreviewFragment> {
   private final Provider<ImagePreviewPresenter> presenterProvider;
   /**
    * Fixed at true, so a null provider is accepted by the constructor.
    */
   private static final boolean $assertionsDisabled;


   public ImagePreviewFragmentMembersInjector(Provider<ImagePreviewPresenter> presenterProvider) {
      if(!this.$assertionsDisabled && presenterProvider == null) {
         throw new AssertionError();
      } else {
         this.presenterProvider = presenterProvider;
      }
   }

   /**
    * A null fragment gets a NullPointerException and the provider is not called.
    */
   public void injectMembers(ImagePreviewFragment instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         instance.presenter = this.presenterProvider.get();
      }
   }

   public static MembersInjector<ImagePreviewFragment> create(Provider<ImagePreviewPresenter> presenterProvider) {
      return new ImagePreviewFragmentMembersInjector(presenterProvider);
   }

   static {
      $assertionsDisabled = true;
   }
}
