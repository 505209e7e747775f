/*
 * Declares injection for ProjectNoticeActivity, plus a module that only wraps the activity in an
 * ActivityHolder.
 */
package com.netease.bimdesk.ui.di;

import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.view.activity.ProjectNoticeActivity;


public interface ProjectNoticeComponent {
  void inject(ProjectNoticeActivity projectNoticeActivity);


    final class ProjectNoticeModule extends ActivityHolder<ProjectNoticeActivity> {

        public ProjectNoticeModule(ProjectNoticeActivity activity) {
            super(activity);
        }
    }
}
