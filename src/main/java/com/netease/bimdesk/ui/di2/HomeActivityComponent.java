/*
 * Declares injection into HomeActivity and a module that exposes the activity as a UserActionView
 * and builds per-call list helpers for it: a LinearLayoutManager and a SlideMenuAdapter, each
 * constructed from the HomeActivity passed in rather than the held one.
 */
package com.netease.bimdesk.ui.di2;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.view.activity.HomeActivity;
import com.netease.bimdesk.ui.view.adapter.SlideMenuAdapter;
import com.netease.bimdesk.ui.view.contract.UserActionView;


public interface HomeActivityComponent {
  void inject(HomeActivity homeActivity);

	public static class HomeActivityModule extends ActivityHolder<HomeActivity>{
		protected UserActionView presenter;
		public HomeActivityModule(HomeActivity activity){
			super(activity);
			this.presenter = activity;
		}

		public UserActionView getPresenter(){
			return presenter;
		}

		/**
		 * Each call constructs a new LinearLayoutManager, with that class's default vertical
		 * orientation.
		 */
		public RecyclerView.LayoutManager provideLayoutManager(HomeActivity activity){
			return new LinearLayoutManager(activity);
		}

		public SlideMenuAdapter provideAdapter(HomeActivity activity){
			return new SlideMenuAdapter(activity);
		}

	}
}
