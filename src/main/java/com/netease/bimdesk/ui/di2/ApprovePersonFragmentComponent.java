/*
 * Declares injection for ApprovePersonFragment. Its module only stores the fragment through
 * FragmentHolder and adds no provider methods of its own.
 */
package com.netease.bimdesk.ui.di2;


import com.netease.bimdesk.ui.base.FragmentHolder;
import com.netease.bimdesk.ui.view.fragment.ApprovePersonFragment;

public interface ApprovePersonFragmentComponent {
  void inject(ApprovePersonFragment approvePersonFragment);

  class ApprovePersonFragmentModule extends FragmentHolder<ApprovePersonFragment> {
    public ApprovePersonFragmentModule(ApprovePersonFragment fragment) {
      super(fragment);
    }
  }
}
