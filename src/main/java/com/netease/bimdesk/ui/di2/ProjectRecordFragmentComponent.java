/*
 * Declares injection into ProjectRecordFragment and a module that only wraps that fragment through
 * FragmentHolder, providing nothing further.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.base.FragmentHolder;
import com.netease.bimdesk.ui.view.fragment.ProjectRecordFragment;

public interface ProjectRecordFragmentComponent {
  void inject(ProjectRecordFragment projectRecordFragment);


    class ProjectRecordFragmentModule extends FragmentHolder<ProjectRecordFragment> {

        public ProjectRecordFragmentModule(ProjectRecordFragment fragment) {
            super(fragment);
        }
    }
}
