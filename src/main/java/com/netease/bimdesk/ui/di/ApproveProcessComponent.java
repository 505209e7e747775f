/*
 * Declares injection for ApproveProcessActivity, plus a module that exposes that activity through
 * its ApproveProcessView contract.
 */
package com.netease.bimdesk.ui.di;

import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.view.activity.ApproveProcessActivity;
import com.netease.bimdesk.ui.view.contract.ApproveProcessView;


public interface ApproveProcessComponent {
  void inject(ApproveProcessActivity approveProcessActivity);


    final class ApproveProcessModule extends ActivityHolder<ApproveProcessActivity> {

        public ApproveProcessModule(ApproveProcessActivity activity) {
            super(activity);
        }

        /**
         * Returns the inherited activity field itself, so the view and the activity are one
         * object. A null activity makes ApproveProcessViewFactory.get throw.
         */
        public ApproveProcessView provideView(){
            return activity;
        }
    }
}
