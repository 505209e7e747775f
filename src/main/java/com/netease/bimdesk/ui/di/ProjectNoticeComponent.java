package com.netease.bimdesk.ui.di;

import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.view.activity.ProjectNoticeActivity;

import dagger.MembersInjector;

/**
 * Member injector for ProjectNoticeActivity. Its module only holds the activity and provides
 * nothing.
 */
public interface ProjectNoticeComponent extends MembersInjector<ProjectNoticeActivity> {

    final class ProjectNoticeModule extends ActivityHolder<ProjectNoticeActivity> {

        public ProjectNoticeModule(ProjectNoticeActivity activity) {
            super(activity);
        }
    }
}
