/*
 * Declares injection for FileViewerActivity, with a module that only stores the activity through
 * its ActivityHolder base and adds no methods of its own.
 */
package com.netease.bimdesk.ui.di;

import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.view.activity.FileViewerActivity;

public interface FileViewerActivityProvider {
  void inject(FileViewerActivity fileViewerActivity);

  //---------------------------------dependency module-----------------------------------------

  final class FileViewerActivityModule extends ActivityHolder<FileViewerActivity> {
    public FileViewerActivityModule(FileViewerActivity activity) {
      super(activity);
    }
  }
}
