/*
 * Declares injection into ProjectMarkListFragment and a module that wraps the fragment and exposes
 * it as its SelectableListView.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.base.FragmentHolder;
import com.netease.bimdesk.ui.view.contract.SelectableListView;
import com.netease.bimdesk.ui.view.fragment.ProjectMarkListFragment;

public interface ProjectMarkListFragmentComponent {
  void inject(ProjectMarkListFragment projectMarkListFragment);


    class ProjectMarkListFragmentModule extends FragmentHolder<ProjectMarkListFragment>{

        public ProjectMarkListFragmentModule(ProjectMarkListFragment fragment) {
            super(fragment);
        }

        /**
         * Returns the inherited fragment as is, so the list fragment must implement
         * SelectableListView.
         */
        SelectableListView provideView(){
            return this.fragment;
        }
    }
}
