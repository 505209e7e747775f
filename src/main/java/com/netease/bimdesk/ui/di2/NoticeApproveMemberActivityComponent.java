/*
 * Declares injection into NoticeApproveMemberActivity and a module that returns the activity
 * itself as a ProjectMemberView, the value NoticeApproveMemberViewFactory supplies.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.view.activity.NoticeApproveMemberActivity;
import com.netease.bimdesk.ui.view.contract.ProjectMemberView;


public interface NoticeApproveMemberActivityComponent {
  void inject(NoticeApproveMemberActivity noticeApproveMemberActivity);

	public static class NoticeApproveMemberActivityModule extends ActivityHolder<NoticeApproveMemberActivity>{
		public NoticeApproveMemberActivityModule(NoticeApproveMemberActivity activity){
			super(activity);
		}

		/**
		 * Reads the activity field inherited from ActivityHolder.
		 */
		public ProjectMemberView getPresenter(){
			return activity;
		}
	}
}
