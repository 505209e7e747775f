/*
 * Declares an injection entry point for ProjectApproveFragment and a module that only passes the
 * fragment to FragmentHolder; it adds no provider methods of its own.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.base.FragmentHolder;
import com.netease.bimdesk.ui.view.fragment.ProjectApproveFragment;

public interface ProjectApproveFragmentComponent {
  void inject(ProjectApproveFragment projectApproveFragment);


    class ProjectApproveFragmentModule extends FragmentHolder<ProjectApproveFragment>{

        public ProjectApproveFragmentModule(ProjectApproveFragment fragment) {
            super(fragment);
        }
    }
}
