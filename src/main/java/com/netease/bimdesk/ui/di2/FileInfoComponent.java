/*
 * Declares the injection entry point for FileInfoActivity, plus a module that hands out the
 * activity stored by ActivityHolder as its DownloadTaskView.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.view.activity.FileInfoActivity;
import com.netease.bimdesk.ui.view.contract.DownloadTaskView;

public interface FileInfoComponent {
  void inject(FileInfoActivity fileInfoActivity);


  class FileInfoModule extends ActivityHolder<FileInfoActivity>{

    public FileInfoModule(FileInfoActivity activity) {
      super(activity);
    }

    public DownloadTaskView provideView(){
      return activity;
    }
  }
}
