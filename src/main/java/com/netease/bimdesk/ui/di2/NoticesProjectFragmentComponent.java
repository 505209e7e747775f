/*
 * Declares an injection entry point for NoticesProjectFragment and a module that holds the
 * fragment and hands it out as its MessageNoticeView contract.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.base.FragmentHolder;
import com.netease.bimdesk.ui.view.contract.MessageNoticeView;
import com.netease.bimdesk.ui.view.fragment.NoticesProjectFragment;

public interface NoticesProjectFragmentComponent {
  void inject(NoticesProjectFragment noticesProjectFragment);


    class NoticesProjectFragmentModule extends FragmentHolder<NoticesProjectFragment>{
        public NoticesProjectFragmentModule(NoticesProjectFragment noticesProjectFragment) {
            super(noticesProjectFragment);
        }

        /**
         * Widens the held fragment field to MessageNoticeView; no new object is built here.
         */
        MessageNoticeView provideView() {
            return fragment;
        }
    }
}
