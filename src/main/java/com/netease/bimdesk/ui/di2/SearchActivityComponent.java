/*
 * Declares injection into SearchActivity and a module that wraps the activity and exposes it as
 * its PagedResourceView.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.view.activity.SearchActivity;
import com.netease.bimdesk.ui.view.contract.PagedResourceView;

public interface SearchActivityComponent {
  void inject(SearchActivity searchActivity);


    class SearchActivityModule extends ActivityHolder<SearchActivity> {

        public SearchActivityModule(SearchActivity activity) {
            super(activity);
        }

        /**
         * Returns the inherited activity unchanged, so SearchActivity must implement
         * PagedResourceView.
         */
        public PagedResourceView provideView(){
            return this.activity;
        }
    }
}
