/*
 * Declares injection into MarkDetailActivity and a module that stores the same activity as a
 * ProjectInfoView, returned by getPresenter() and read by MarkDetailViewFactory, and as a plain
 * Activity.
 */
package com.netease.bimdesk.ui.di2;

import android.app.Activity;

import com.netease.bimdesk.ui.view.activity.MarkDetailActivity;
import com.netease.bimdesk.ui.view.contract.ProjectInfoView;

public interface MarkDetailActivityInjector{
    void inject(MarkDetailActivity activity);
    public static class MarkDetailActivityModule{
        final ProjectInfoView presenter;
        final Activity activity;
        public MarkDetailActivityModule(MarkDetailActivity activity){
            presenter = activity;
            this.activity = activity;
        }
        public ProjectInfoView getPresenter(){
            return presenter;
        }
    }
}
