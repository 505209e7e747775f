/*
 * Declares injection for NotificationFragment, plus a holder that keeps the fragment as its
 * DownloadResourceView and reads its host activity once, at construction.
 */
package com.netease.bimdesk.ui.di2;

import android.app.Activity;

import com.netease.bimdesk.ui.view.contract.DownloadResourceView;
import com.netease.bimdesk.ui.view.fragment.NotificationFragment;

public interface FragmentModule {
  void injectFragment(NotificationFragment fragment);

  public class FragmentHolder{
		final Activity activity;
		final DownloadResourceView view;
		public FragmentHolder(NotificationFragment fragment) {
			this.view=fragment;
			// getActivity() is read only here, so the stored value is null if the fragment is not
			// yet attached when the holder is built.
			this.activity=fragment.getActivity();
		}
		
		public DownloadResourceView getView() {
			return view;
		}
	
	}
}
