/*
 * Declares the injection entry point for PrjPassConfirmDialog; no module comes with it.
 */
package com.netease.bimdesk.ui.di;

import com.netease.bimdesk.ui.view.widget.dialog.PrjPassConfirmDialog;


public interface SelectDialogComponent {
  void inject(PrjPassConfirmDialog prjPassConfirmDialog);

}
