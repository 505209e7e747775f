/*
 * Declares injection for ChooseProjectActivity and a module that holds that activity twice: once
 * as its ProjectDetailListView for getView, and once as a plain Activity.
 */
package com.netease.bimdesk.ui.di2;

import android.app.Activity;

import com.netease.bimdesk.ui.view.activity.ChooseProjectActivity;
import com.netease.bimdesk.ui.view.contract.ProjectDetailListView;

public interface ProjectChooserActivityProvider{

    //---------------------------------- dependency module --------------------------------
    public class ProjectChooserActivityModule {

        /**
         * Package-private and final, so classes in this package can read both fields directly.
         */
        final ProjectDetailListView view;
        final Activity activity;

        public ProjectChooserActivityModule(ChooseProjectActivity activity) {
            view = activity;
            this.activity = activity;
        }

        public ProjectDetailListView getView() {
            return view;
        }
    }

    void inject(ChooseProjectActivity activity);
}
