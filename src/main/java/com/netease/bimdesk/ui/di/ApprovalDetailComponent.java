/*
 * Declares the injection entry point for ApprovalDetailActivity, plus a module that only wraps
 * that activity in an ActivityHolder and adds no providers of its own.
 */
package com.netease.bimdesk.ui.di;

import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.view.activity.ApprovalDetailActivity;


public interface ApprovalDetailComponent {
  void inject(ApprovalDetailActivity approvalDetailActivity);


    final class ApprovalDetailModule extends ActivityHolder<ApprovalDetailActivity> {

        public ApprovalDetailModule(ApprovalDetailActivity activity) {
            super(activity);
        }

    }
}
