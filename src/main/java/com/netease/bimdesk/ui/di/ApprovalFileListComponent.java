package com.netease.bimdesk.ui.di;

import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.view.activity.ApprovalFileListActivity;

import dagger.MembersInjector;

/**
 * Member injector for ApprovalFileListActivity. The module keeps the activity but declares no
 * provider methods.
 */
public interface ApprovalFileListComponent extends MembersInjector<ApprovalFileListActivity> {

    final class ApprovalFileListModule extends ActivityHolder<ApprovalFileListActivity> {

        private ApprovalFileListActivity activity4;
        public ApprovalFileListModule(ApprovalFileListActivity activity) {
            super(activity);
            activity4 = activity;
        }

    }
}
