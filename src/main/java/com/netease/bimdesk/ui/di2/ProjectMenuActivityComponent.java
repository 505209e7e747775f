/*
 * Declares injection into ProjectMenuActivity and a module that builds a fixed five-column grid
 * layout manager for it.
 */
package com.netease.bimdesk.ui.di2;

import android.support.v7.widget.GridLayoutManager;

import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.view.activity.ProjectMenuActivity;

public interface ProjectMenuActivityComponent {
  void inject(ProjectMenuActivity projectMenuActivity);


    class ProjectMenuActivityModule extends ActivityHolder<ProjectMenuActivity> {

        public ProjectMenuActivityModule(ProjectMenuActivity activity) {
            super(activity);
        }

        /**
         * Creates a new manager on every call; for example 12 items lay out as rows of 5, 5 and 2.
         */
        public GridLayoutManager provideGridLayoutManager(){
            return new GridLayoutManager(activity, 5) {

                // Both overrides return false so the layout manager refuses scrolling in either
                // direction, and every item has to fit the shown grid.
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
        }
    }

}
