/*
 * Declares injection into NoticesApproveFragment and a module that wraps the fragment and returns
 * it as a SystemNoticeView.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.base.FragmentHolder;
import com.netease.bimdesk.ui.view.contract.SystemNoticeView;
import com.netease.bimdesk.ui.view.fragment.NoticesApproveFragment;

public interface NoticesApproveFragmentComponent {
  void inject(NoticesApproveFragment noticesApproveFragment);


    class NoticesApproveFragmentModule extends FragmentHolder<NoticesApproveFragment>{
        public NoticesApproveFragmentModule(NoticesApproveFragment noticesProjectFragment) {
            super(noticesProjectFragment);
        }

        /**
         * Gives back the same fragment passed to the constructor, which therefore has to implement
         * SystemNoticeView.
         */
        SystemNoticeView provideView() {
            return fragment;
        }
    }
}
