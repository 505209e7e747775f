/*
 * Declares injection for ArchivedProjectFragment. The module holds the fragment and returns it as
 * a ProjectListPageView for ProvideArchivedProjectPresenterFactory, so every request for that view
 * yields this one fragment.
 */
package com.netease.bimdesk.ui.di2;


import com.netease.bimdesk.ui.base.FragmentHolder;
import com.netease.bimdesk.ui.view.contract.ProjectListPageView;
import com.netease.bimdesk.ui.view.fragment.ArchivedProjectFragment;

public interface ArchivedProjectFragmentComponent {
  void inject(ArchivedProjectFragment archivedProjectFragment);

  class ArchivedProjectFragmentModule extends FragmentHolder<ArchivedProjectFragment> {
    public ArchivedProjectFragmentModule(ArchivedProjectFragment fragment) {
      super(fragment);
    }

    ProjectListPageView getPresenter() {
      return fragment;
    }
  }

}
