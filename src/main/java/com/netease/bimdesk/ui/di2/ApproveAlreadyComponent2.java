package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.di.module.FragmentHolder;
import com.netease.bimdesk.ui.view.contract.ApproveTaskView;
import com.netease.bimdesk.ui.view.fragment.ApproveAlreadyFragment;
import dagger.MembersInjector;

/**
 * The interface's only operation, injecting an ApproveAlreadyFragment, is inherited from
 * MembersInjector.
 */
public interface ApproveAlreadyComponent2 extends MembersInjector<ApproveAlreadyFragment> {

    class ApproveAlreadyFragmentModule extends FragmentHolder<ApproveAlreadyFragment> {

        public ApproveAlreadyFragmentModule(ApproveAlreadyFragment fragment) {
            super(fragment);
        }

        /**
         * This returns the held fragment, so the ApproveTaskView and the fragment are the same
         * object.
         */
        ApproveTaskView provideView() {
            return this.fragment;
        }

    }
}
