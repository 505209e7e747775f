/*
 * Declares injection for ChooseFolderActivity and a module that exposes that activity as its
 * FileRenameView.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.view.activity.ChooseFolderActivity;
import com.netease.bimdesk.ui.view.contract.FileRenameView;


/**
 * 选择文件夹界面的依赖
 */
public interface FolderChooserActivityProvider {
  void inject(ChooseFolderActivity chooseFolderActivity);


    //------------ dependency module ---------------

    /**
     * 提供view
     */
    public class FolderChooserActivityModule extends ActivityHolder<ChooseFolderActivity>{
        /**
         * view
         */
        private FileRenameView view;

        public FolderChooserActivityModule(ChooseFolderActivity activity) {
            super(activity);
            // view and getView both refer to the activity; getView returns the activity field, not
            // view, so changing view alone changes nothing callers see.
            view = activity;
        }

        public FileRenameView getView() {
            return activity;
        }
    }
}
