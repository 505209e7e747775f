/*
 * Lets ApprovePendingFragment be injected. The nested module returns that same fragment as its
 * ApproveTaskListView, and ProvideApprovePendingPresenterFactory reads it whenever that view is
 * requested.
 */
package com.netease.bimdesk.ui.di2;


import com.netease.bimdesk.ui.base.FragmentHolder;
import com.netease.bimdesk.ui.view.contract.ApproveTaskListView;
import com.netease.bimdesk.ui.view.fragment.ApprovePendingFragment;

public interface ApprovePendingFragmentComponent {
  void inject(ApprovePendingFragment approvePendingFragment);

  class ApprovePendingFragmentModule extends FragmentHolder<ApprovePendingFragment> {
    public ApprovePendingFragmentModule(ApprovePendingFragment fragment) {
      super(fragment);
    }

    ApproveTaskListView getPresenter() {
      return fragment;
    }
  }

}
