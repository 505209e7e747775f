/*
 * Declares injection into FileListActivity and a module that keeps the activity under two types,
 * as itself and as a RefreshableView; only the former is exposed through getActivity().
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.activity.FileListActivity;
import com.netease.bimdesk.ui.view.contract.RefreshableView;

public interface FileListActivityInjector{
    void inject(FileListActivity activity);

    public static class FileListActivityModule{
        final FileListActivity activity;
        final RefreshableView view ;
        public FileListActivityModule(FileListActivity activity){
            this.view = activity;
            this.activity = activity;
        }

        public FileListActivity getActivity(){
            return activity;
        }
    }
}
