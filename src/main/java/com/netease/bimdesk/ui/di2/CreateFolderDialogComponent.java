/*
 * Declares injection for CreateFolderDialog and a module that carries the ResourceActionView given
 * to it, which DialogViewFactory hands out.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.widget.dialog.CreateFolderDialog;
import com.netease.bimdesk.ui.view.contract.ResourceActionView;


/**
 * 创建文件夹的dialog依赖
 */
public interface CreateFolderDialogComponent {
  void inject(CreateFolderDialog createFolderDialog);

  //------------- dependency module -------------
  public class DialogModule{
    private final ResourceActionView view;

    public DialogModule(ResourceActionView view) {
      // Stored as given; a null is caught only later, by DialogViewFactory.provide.
      this.view = view;
    }

    public ResourceActionView getView() {
      return view;
    }
  }
}
