/*
 * Declares injection for SignRequestNoticeViewActivity, plus a module that exposes that activity
 * through the ApproveDetailView contract.
 */
package com.netease.bimdesk.ui.di;

import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.view.activity.SignRequestNoticeViewActivity;
import com.netease.bimdesk.ui.view.contract.ApproveDetailView;


public interface SignRequestNoticeViewComponent {
  void inject(SignRequestNoticeViewActivity signRequestNoticeViewActivity);


    final class SignRequestNoticeViewModule extends ActivityHolder<SignRequestNoticeViewActivity> {

        public SignRequestNoticeViewModule(SignRequestNoticeViewActivity mActivity) {
            super(mActivity);
        }

        public ApproveDetailView provideView() {
            // Returns the inherited activity field itself, so the view and the activity are the
            // same object.
            return activity;
        }

    }
}
