/*
 * Declares injection into ImproveMyInfoActivity and a module that only keeps the activity through
 * ActivityHolder, contributing no provider methods of its own.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.view.activity.ImproveMyInfoActivity;


public interface ImproveMyInfoActivityComponent {
  void inject(ImproveMyInfoActivity improveMyInfoActivity);

	public static class ImproveMyInfoActivityModule extends ActivityHolder<ImproveMyInfoActivity>{
		public ImproveMyInfoActivityModule(ImproveMyInfoActivity activity){
			super(activity);
		}
	}
}
