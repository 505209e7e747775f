/*
 * Declares injection for InviteMemberActivity, plus a module that only wraps the activity in an
 * ActivityHolder.
 */
package com.netease.bimdesk.ui.di;

import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.view.activity.InviteMemberActivity;


public interface InviteMemberComponent {
  void inject(InviteMemberActivity inviteMemberActivity);


    final class InviteMemberModule extends ActivityHolder<InviteMemberActivity> {

        public InviteMemberModule(InviteMemberActivity activity) {
            super(activity);
        }
    }
}
