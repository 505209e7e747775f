/*
 * Declares injection into ImagePreviewFragment and a module that only keeps the fragment through
 * FragmentHolder, contributing no provider methods of its own.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.base.FragmentHolder;
import com.netease.bimdesk.ui.view.fragment.ImagePreviewFragment;


public interface ImagePreviewFragmentComponent {
  void inject(ImagePreviewFragment imagePreviewFragment);

	public static class ImagePreviewFragmentModule extends FragmentHolder<ImagePreviewFragment>{
		public ImagePreviewFragmentModule(ImagePreviewFragment fragment){
			super(fragment);
		}
	}
}
