/*
 * Declares injection into NoticesFragment and a module that wraps the fragment and hands it back
 * as the ProjectNoticeView.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.base.FragmentHolder;
import com.netease.bimdesk.ui.view.contract.ProjectNoticeView;
import com.netease.bimdesk.ui.view.fragment.NoticesFragment;

public interface FragmentViewComponent {
  void inject(NoticesFragment noticesFragment);


    class FragmentViewModule extends FragmentHolder<NoticesFragment>{
        public FragmentViewModule(NoticesFragment noticesFragment) {
            super(noticesFragment);
        }

        /**
         * Returns the inherited fragment unchanged, so the fragment object itself serves as the
         * ProjectNoticeView.
         */
        ProjectNoticeView provideView() {
            return fragment;
        }
    }
}
