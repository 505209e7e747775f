/*
 * Declares the injection entry point for ApproveFileInfoActivity and a module that only wraps that
 * activity through ActivityHolder, with no provider methods of its own.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.view.activity.ApproveFileInfoActivity;

public interface ApproveFileInfoActivityComponent {
  void inject(ApproveFileInfoActivity approveFileInfoActivity);


    class ApproveFileInfoActivityModule extends ActivityHolder<ApproveFileInfoActivity> {
        public ApproveFileInfoActivityModule(ApproveFileInfoActivity activity) {
            super(activity);
        }

    }
}
