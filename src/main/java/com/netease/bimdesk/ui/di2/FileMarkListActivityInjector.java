/*
 * Declares injection into FileMarkListActivity and a module that stores the same activity twice,
 * as a PageListView returned by getPresenter() and as a plain Activity field with package access.
 */
package com.netease.bimdesk.ui.di2;

import android.app.Activity;

import com.netease.bimdesk.ui.view.activity.FileMarkListActivity;
import com.netease.bimdesk.ui.view.contract.PageListView;

public interface FileMarkListActivityInjector{

    void inject(FileMarkListActivity activity);

    public static class FileMarkListActivityModule{
        final PageListView presenter;
        final Activity activity;

        public FileMarkListActivityModule(final FileMarkListActivity activity){
            presenter = activity;
            this.activity = activity;
        }

        public PageListView getPresenter(){
            return presenter;
        }
    }
}
