/*
 * Declares an injection entry point for OfficeOnlineActivity and a module that maps two view
 * contracts: the online viewer role to a ResourceViewerPresenter and the download role to the
 * activity itself.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.presenter.ResourceViewerPresenter;
import com.netease.bimdesk.ui.view.activity.OfficeOnlineActivity;
import com.netease.bimdesk.ui.view.contract.OnlineViewerView;
import com.netease.bimdesk.ui.view.contract.ResourceDownloadView;

public interface OfficeOnlineActivityComponent {
  void inject(OfficeOnlineActivity officeOnlineActivity);


    class OfficeOnlineActivityModule extends ActivityHolder<OfficeOnlineActivity> {

        public OfficeOnlineActivityModule(OfficeOnlineActivity activity) {
            super(activity);
        }

        /**
         * Takes the presenter as a parameter and returns it typed as OnlineViewerView.
         */
        public OnlineViewerView providePresenter (ResourceViewerPresenter presenter){
            return presenter;
        }

        /**
         * Returns the held activity field as ResourceDownloadView.
         */
        public ResourceDownloadView provideOfficeView (){
            return activity;
        }

    }
}
