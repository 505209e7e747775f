/*
 * Declares injection for ApprovePersonAlreadyFragment. The nested module keeps the fragment
 * through FragmentHolder and hands it back as an ApproveTaskTotalView for
 * ProvideApprovePersonAlreadyPresenterFactory, so the fragment acts as its own view.
 */
package com.netease.bimdesk.ui.di2;


import com.netease.bimdesk.ui.base.FragmentHolder;
import com.netease.bimdesk.ui.view.contract.ApproveTaskTotalView;
import com.netease.bimdesk.ui.view.fragment.ApprovePersonAlreadyFragment;

public interface ApprovePersonAlreadyFragmentComponent {
  void inject(ApprovePersonAlreadyFragment approvePersonAlreadyFragment);

  class ApprovePersonAlreadyFragmentModule extends FragmentHolder<ApprovePersonAlreadyFragment> {
    public ApprovePersonAlreadyFragmentModule(ApprovePersonAlreadyFragment fragment) {
      super(fragment);
    }

    ApproveTaskTotalView getPresenter() {
      return fragment;
    }
  }

}
