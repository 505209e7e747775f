/*
 * Declares the injection entry point for ApproveAlreadyFragment and a nested module that keeps the
 * fragment through FragmentHolder and hands it out as the ApproveTaskView.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.base.FragmentHolder;
import com.netease.bimdesk.ui.view.contract.ApproveTaskView;
import com.netease.bimdesk.ui.view.fragment.ApproveAlreadyFragment;
import dagger.MembersInjector;

/**
 * The interface's only operation is injecting an ApproveAlreadyFragment.
 */
public interface ApproveAlreadyComponent {
  void inject(ApproveAlreadyFragment approveAlreadyFragment);


    class ApproveAlreadyFragmentModule extends FragmentHolder<ApproveAlreadyFragment> {

        public ApproveAlreadyFragmentModule(ApproveAlreadyFragment fragment) {
            super(fragment);
        }

        /**
         * Returns the holder's fragment field itself as the view contract.
         */
        ApproveTaskView provideView() {
            return this.fragment;
        }

    }
}
