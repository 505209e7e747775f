/*
 * Declares injection into FileRecordFragment and a module that only stores the fragment through
 * FragmentHolder, adding no provider methods of its own.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.base.FragmentHolder;
import com.netease.bimdesk.ui.view.fragment.FileRecordFragment;


public interface FileRecordFragmentComponent {
  void inject(FileRecordFragment fileRecordFragment);

	public static class FileRecordFragmentModule extends FragmentHolder<FileRecordFragment>{
		public FileRecordFragmentModule(FileRecordFragment fragment){
			super(fragment);
		}
	}
}
