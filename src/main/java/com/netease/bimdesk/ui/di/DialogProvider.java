/*
 * Declares the single injection entry point for DeleteConfirmDialog.
 */
package com.netease.bimdesk.ui.di;

import com.netease.bimdesk.ui.view.widget.dialog.DeleteConfirmDialog;

/**
 * dialog提供依赖
 */
public interface DialogProvider {
  void inject(DeleteConfirmDialog deleteConfirmDialog);

}
