/*
 * Declares injection into ModifyProjectRoleActivity and a module that only keeps the activity
 * through ActivityHolder, contributing no provider methods of its own.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.view.activity.ModifyProjectRoleActivity;


public interface ModifyProjectRoleActivityComponent {
  void inject(ModifyProjectRoleActivity modifyProjectRoleActivity);

	public static class ModifyProjectRoleActivityModule extends ActivityHolder<ModifyProjectRoleActivity>{
		public ModifyProjectRoleActivityModule(ModifyProjectRoleActivity activity){
			super(activity);
		}
	}
}
