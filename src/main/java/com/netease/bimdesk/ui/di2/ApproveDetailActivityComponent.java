/*
 * Declares injection into ApproveDetailActivity and a module that hands the activity itself back
 * as its ApproveDetailWrapperView, the value ApproveDetailViewFactory supplies.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.view.activity.ApproveDetailActivity;
import com.netease.bimdesk.ui.view.contract.ApproveDetailWrapperView;


public interface ApproveDetailActivityComponent {
  void inject(ApproveDetailActivity approveDetailActivity);

	public static class ApproveDetailModule extends ActivityHolder<ApproveDetailActivity>{
		public ApproveDetailModule(ApproveDetailActivity activity){
			super(activity);
		}

		public ApproveDetailWrapperView getPresenter(){
			return activity;
		}
	}
}
