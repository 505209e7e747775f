package com.netease.bimdesk.ui.di;

import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.view.activity.InviteMemberActivity;

import dagger.MembersInjector;

/**
 * Member injector for InviteMemberActivity. Its module only holds the activity and provides
 * nothing.
 */
public interface InviteMemberComponent extends MembersInjector<InviteMemberActivity> {

    final class InviteMemberModule extends ActivityHolder<InviteMemberActivity> {

        public InviteMemberModule(InviteMemberActivity activity) {
            super(activity);
        }
    }
}
