/*
 * Declares injection for FirstActivity, plus a module that does nothing beyond wrapping the
 * activity in an ActivityHolder.
 */
package com.netease.bimdesk.ui.di;

import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.view.activity.FirstActivity;


public interface FirstActivityComponent {
  void inject(FirstActivity firstActivity);


    final class FirstActivityModule extends ActivityHolder<FirstActivity> {
        public FirstActivityModule(FirstActivity activity) {
            super(activity);
        }
    }
}
