/*
 * Declares an injection entry point for PrjMemberActivity and a module that keeps the activity
 * under two types, exposing it as FilterListView through provideView.
 */
package com.netease.bimdesk.ui.di2;

import android.app.Activity;

import com.netease.bimdesk.ui.view.activity.PrjMemberActivity;
import com.netease.bimdesk.ui.view.contract.FilterListView;

public interface PrjMemberActivityComponent {
    public void inject(PrjMemberActivity activity);

    class PrjMemberActivityModule {

        /*
        构造方法参数是相应的Activity
        构造方法里实现的主要内容：
            1.将Activity本身作为FilterListView抛出
            2.将Activity本身作为Activity抛出
         */
        final FilterListView view;
        final Activity activity;

        /**
         * Both final fields are set from the same argument, so view and activity refer to one
         * object.
         */
        public PrjMemberActivityModule(PrjMemberActivity activity) {
            this.view = activity;
            this.activity = activity;
        }

        public FilterListView provideView(){
            return this.view;
        }


    }

}
