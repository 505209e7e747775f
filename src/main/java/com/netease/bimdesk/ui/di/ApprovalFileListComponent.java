/*
 * Declares the injection entry point for ApprovalFileListActivity, plus a module that wraps the
 * activity. The module also keeps its own reference in activity4, next to the one passed to
 * ActivityHolder.
 */
package com.netease.bimdesk.ui.di;

import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.view.activity.ApprovalFileListActivity;


public interface ApprovalFileListComponent {
  void inject(ApprovalFileListActivity approvalFileListActivity);


    final class ApprovalFileListModule extends ActivityHolder<ApprovalFileListActivity> {

        private ApprovalFileListActivity activity4;
        public ApprovalFileListModule(ApprovalFileListActivity activity) {
            super(activity);
            activity4 = activity;
        }

    }
}
