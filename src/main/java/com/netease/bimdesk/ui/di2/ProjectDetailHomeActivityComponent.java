/*
 * Declares an injection entry point for ProjectDetailHomeActivity and a module that passes the
 * activity to ActivityHolder without adding provider methods.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.view.activity.ProjectDetailHomeActivity;

public interface ProjectDetailHomeActivityComponent {
  void inject(ProjectDetailHomeActivity projectDetailHomeActivity);

    class ProjectDetailHomeActivityModule extends ActivityHolder<ProjectDetailHomeActivity> {
        public ProjectDetailHomeActivityModule(ProjectDetailHomeActivity activity) {
            super(activity);
        }
    }
}
