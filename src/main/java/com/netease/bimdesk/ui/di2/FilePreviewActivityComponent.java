package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.view.activity.FilePreviewActivity;

import dagger.MembersInjector;

public interface FilePreviewActivityComponent extends MembersInjector<FilePreviewActivity>{
	/**
	 * Only wraps the activity in ActivityHolder and adds no bindings of its own.
	 */
	public static class FilePreviewActivityModule extends ActivityHolder<FilePreviewActivity>{
		public FilePreviewActivityModule(FilePreviewActivity activity){
			super(activity);
		}
	}
}
