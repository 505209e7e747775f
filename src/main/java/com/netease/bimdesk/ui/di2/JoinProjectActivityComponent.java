package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.view.activity.JoinProjectActivity;
import com.netease.bimdesk.ui.view.contract.SearchableView;


public interface JoinProjectActivityComponent {
  void inject(JoinProjectActivity joinProjectActivity);

	public static class JoinProjectActivityModule extends ActivityHolder<JoinProjectActivity>{
		public JoinProjectActivityModule(JoinProjectActivity activity){
			super(activity);
		}

		/**
		 * Returns the JoinProjectActivity itself as SearchableView, so the view and the activity
		 * share one lifetime.
		 */
		public SearchableView getPresenter(){
			return activity;
		}
	}
}
