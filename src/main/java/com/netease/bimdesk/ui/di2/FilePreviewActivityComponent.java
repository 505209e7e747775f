/*
 * Declares injection into FilePreviewActivity and a module that only stores the activity through
 * ActivityHolder, adding no provider methods of its own.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.view.activity.FilePreviewActivity;


public interface FilePreviewActivityComponent {
  void inject(FilePreviewActivity filePreviewActivity);

	public static class FilePreviewActivityModule extends ActivityHolder<FilePreviewActivity>{
		public FilePreviewActivityModule(FilePreviewActivity activity){
			super(activity);
		}
	}
}
