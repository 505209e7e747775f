/*
 * Declares an injection entry point for NoticesLabelFragment and a module that holds that fragment
 * and exposes it through its ApproveNoticeView contract.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.base.FragmentHolder;
import com.netease.bimdesk.ui.view.contract.ApproveNoticeView;
import com.netease.bimdesk.ui.view.fragment.NoticesLabelFragment;

public interface NoticesLabelFragmentComponent {
  void inject(NoticesLabelFragment noticesLabelFragment);


    class NoticesLabelFragmentModule extends FragmentHolder<NoticesLabelFragment>{
        public NoticesLabelFragmentModule(NoticesLabelFragment noticesProjectFragment) {
            super(noticesProjectFragment);
        }

        /**
         * Returns the held fragment field, typed as ApproveNoticeView.
         */
        ApproveNoticeView provideView() {
            return fragment;
        }
    }
}
