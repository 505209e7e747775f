/*
 * Declares one inject entry point for ResDeleteConfirmDialog and a nested module class that keeps
 * the PlaceholderView given to its constructor.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.PlaceholderView;
import com.netease.bimdesk.ui.view.widget.dialog.ResDeleteConfirmDialog;

public interface ResDeleteConfirmDialogComponent {
  void inject(ResDeleteConfirmDialog resDeleteConfirmDialog);


    class ResDeleteConfirmDialogModule {

        private final PlaceholderView view;

        public ResDeleteConfirmDialogModule(PlaceholderView view) {
            this.view = view;
        }
    }
}
