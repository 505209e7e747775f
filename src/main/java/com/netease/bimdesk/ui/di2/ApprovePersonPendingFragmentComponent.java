/*
 * Declares injection for ApprovePersonPendingFragment and a module that returns the held fragment
 * typed as ApproveTaskPageView. ProvideApprovePersonPendingPresenterFactory calls getPresenter
 * each time that view is requested and gets the same fragment instance every time.
 */
package com.netease.bimdesk.ui.di2;


import com.netease.bimdesk.ui.base.FragmentHolder;
import com.netease.bimdesk.ui.view.contract.ApproveTaskPageView;
import com.netease.bimdesk.ui.view.fragment.ApprovePersonPendingFragment;

public interface ApprovePersonPendingFragmentComponent {
  void inject(ApprovePersonPendingFragment approvePersonPendingFragment);

  class ApprovePersonPendingFragmentModule extends FragmentHolder<ApprovePersonPendingFragment> {
    public ApprovePersonPendingFragmentModule(ApprovePersonPendingFragment fragment) {
      super(fragment);
    }

    ApproveTaskPageView getPresenter() {
      return fragment;
    }
  }

}
