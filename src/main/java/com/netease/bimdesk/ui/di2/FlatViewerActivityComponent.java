/*
 * Declares injection into FlatViewerActivity and a module that exposes the activity as a
 * ResourceLabelView and re-types a supplied FlatViewerPresenter as a ResourceOperationView;
 * FlatViewerViewFactory and FlatViewerPresenterFactory call these two methods.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.presenter.FlatViewerPresenter;
import com.netease.bimdesk.ui.view.activity.FlatViewerActivity;
import com.netease.bimdesk.ui.view.contract.ResourceLabelView;
import com.netease.bimdesk.ui.view.contract.ResourceOperationView;


public interface FlatViewerActivityComponent {
  void inject(FlatViewerActivity flatViewerActivity);

    public static class FlatViewerActivityModule
            extends ActivityHolder<FlatViewerActivity>{
        public FlatViewerActivityModule(FlatViewerActivity activity){
            super(activity);
        }

        public ResourceLabelView getViewer(){
            return activity;
        }

        /**
         * Returns its argument unchanged; it builds nothing, so the presenter's lifetime is set by
         * whatever supplies it.
         */
        public ResourceOperationView providePresenter(
                FlatViewerPresenter presenter)
        {
            return presenter;
        }
    }
}
