/*
 * Declares injection into MyProjectFragment and a module returning the fragment itself as a
 * ProjectListView from getPresenter(), which is package-private and so reachable from
 * MyProjectViewFactory in this package.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.base.FragmentHolder;
import com.netease.bimdesk.ui.view.contract.ProjectListView;
import com.netease.bimdesk.ui.view.fragment.MyProjectFragment;


public interface MyProjectFragmentComponent {
  void inject(MyProjectFragment myProjectFragment);

	public static class MyProjectFragmentModule extends FragmentHolder<MyProjectFragment>{
		public MyProjectFragmentModule(MyProjectFragment fragment){
			super(fragment);
		}

		ProjectListView getPresenter(){
			return fragment;
		}
	}
}
