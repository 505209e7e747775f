/*
 * Declares injection into HomeFragment and a module that returns the fragment itself as a
 * NoticeContentView through a package-private getPresenter(), read by HomeFragmentViewFactory in
 * the same package.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.base.FragmentHolder;
import com.netease.bimdesk.ui.view.contract.NoticeContentView;
import com.netease.bimdesk.ui.view.fragment.HomeFragment;


public interface HomeFragmentComponent {
  void inject(HomeFragment homeFragment);

	public static class HomeFragmentModule extends FragmentHolder<HomeFragment>{
		public HomeFragmentModule(HomeFragment fragment){
			super(fragment);
		}

		NoticeContentView getPresenter(){
			return fragment;
		}

	}
}
