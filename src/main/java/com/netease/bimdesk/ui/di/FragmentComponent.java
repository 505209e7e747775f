/*
 * Declares injection for ApprovalFileListFragment, plus a module that supplies the fragment's list
 * layout manager. The module also supplies a fresh FileListAdapter and the fragment viewed as a
 * BaseListView.
 */
package com.netease.bimdesk.ui.di;

import android.support.v7.widget.LinearLayoutManager;

import com.netease.bimdesk.ui.base.FragmentHolder;
import com.netease.bimdesk.ui.view.adapter.FileListAdapter;
import com.netease.bimdesk.ui.view.contract.BaseListView;
import com.netease.bimdesk.ui.view.fragment.ApprovalFileListFragment;


public interface FragmentComponent {
  void inject(ApprovalFileListFragment approvalFileListFragment);


    final class FragmentModule extends FragmentHolder<ApprovalFileListFragment> {

        private ApprovalFileListFragment fragment2;
        public FragmentModule(ApprovalFileListFragment fragment) {
            super(fragment);
            fragment2 = fragment;
        }

        public LinearLayoutManager provideLayoutManager() {
            // Built on the fragment's host activity, so it must be called while the fragment is
            // attached; getActivity returns null before attachment.
            return new LinearLayoutManager(fragment2.getActivity());
        }

        public FileListAdapter provideAdapter() {
            return new FileListAdapter();
        }

        public BaseListView provideView(){
            // Throws ClassCastException if the fragment does not implement BaseListView.
            return (BaseListView) fragment2;
        }
    }
}
