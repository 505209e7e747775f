/*
 * Declares the injection entry point for QuitPrjConfirmDialog; no module comes with it.
 */
package com.netease.bimdesk.ui.di;

import com.netease.bimdesk.ui.view.widget.dialog.QuitPrjConfirmDialog;


public interface QuitPrjConfirmDialogComponent {
  void inject(QuitPrjConfirmDialog quitPrjConfirmDialog);

}
