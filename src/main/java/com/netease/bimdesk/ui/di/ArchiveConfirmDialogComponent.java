/*
 * Declares the injection entry point for ArchiveConfirmDialog; no module comes with it.
 */
package com.netease.bimdesk.ui.di;

import com.netease.bimdesk.ui.view.widget.dialog.ArchiveConfirmDialog;


public interface ArchiveConfirmDialogComponent {
  void inject(ArchiveConfirmDialog archiveConfirmDialog);

}
