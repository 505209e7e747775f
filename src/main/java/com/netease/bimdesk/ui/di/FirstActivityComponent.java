package com.netease.bimdesk.ui.di;

import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.view.activity.FirstActivity;

import dagger.MembersInjector;

/**
 * Member injector for FirstActivity. Its module wraps the activity and provides no bindings.
 */
public interface FirstActivityComponent extends MembersInjector<FirstActivity> {

    final class FirstActivityModule extends ActivityHolder<FirstActivity> {
        public FirstActivityModule(FirstActivity activity) {
            super(activity);
        }
    }
}
