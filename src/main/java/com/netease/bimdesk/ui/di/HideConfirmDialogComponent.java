/*
 * Declares the injection entry point for HideConfirmDialog; no module comes with it.
 */
package com.netease.bimdesk.ui.di;

import com.netease.bimdesk.ui.view.widget.dialog.HideConfirmDialog;


public interface HideConfirmDialogComponent {
  void inject(HideConfirmDialog hideConfirmDialog);

}
