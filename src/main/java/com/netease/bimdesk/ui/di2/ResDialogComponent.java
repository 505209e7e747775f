/*
 * Declares injection into RenameResourceDialog and a module that simply holds a
 * ResourceSelectionView given by its creator.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.ResourceSelectionView;
import com.netease.bimdesk.ui.view.widget.dialog.RenameResourceDialog;

public interface ResDialogComponent {
  void inject(RenameResourceDialog resourceSelectionDialog);


    class ResDialogModule {

        private final ResourceSelectionView view;

        /**
         * Stores the argument as given, so a null here only shows up when the factory checks the
         * result.
         */
        public ResDialogModule(ResourceSelectionView view) {
            this.view = view;
        }

        public ResourceSelectionView provideView() {
            return view;
        }
    }
}
