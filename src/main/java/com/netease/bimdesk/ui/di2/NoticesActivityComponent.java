/*
 * Declares an injection entry point for NoticesActivity and a module that wraps that activity
 * through the ActivityHolder base class.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.view.activity.NoticesActivity;

public interface NoticesActivityComponent {
  void inject(NoticesActivity noticesActivity);


    class NoticesActivityModule extends ActivityHolder<NoticesActivity> {
        public NoticesActivityModule(NoticesActivity activity) {
            super(activity);
        }
    }
}
