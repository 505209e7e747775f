package com.netease.bimdesk.ui.di;

import dagger.MembersInjector;
import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.view.activity.FileViewerActivity;

/**
 * The module keeps the given activity through ActivityHolder so factories can read it.
 */
public interface FileViewerActivityProvider extends MembersInjector<FileViewerActivity> {
  //---------------------------------dependency module-----------------------------------------

  final class FileViewerActivityModule extends ActivityHolder<FileViewerActivity> {
    public FileViewerActivityModule(FileViewerActivity activity) {
      super(activity);
    }
  }
}
