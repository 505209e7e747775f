/*
 * Declares injection into ResRightEditActivity and a module that serves three things from that one
 * activity: a list adapter, a non-scrolling five-column grid layout manager and the activity
 * itself as an ApproveGroupView. Each provider builds or returns its value on demand, and the
 * adapter and layout manager are new objects on every call.
 */
package com.netease.bimdesk.ui.di2;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;

import com.netease.bimdesk.ui.view.activity.ResRightEditActivity;
import com.netease.bimdesk.ui.view.adapter.ResourceListAdapter;
import com.netease.bimdesk.ui.view.contract.ApproveGroupView;

public interface ResRightEditActivityComponent {

    public void inject(ResRightEditActivity activity);

    class ResRightEditActivityModule {
        /**
         * Both fields refer to the same activity object, typed once as an Activity and once as its
         * ApproveGroupView role.
         */
        final Activity activity;
        final ApproveGroupView view;

        public ResRightEditActivityModule(ResRightEditActivity activity) {
            this.view = activity;
            this.activity = activity;
        }

        public ResourceListAdapter provideAdapter() {
            // A fresh adapter per call, built on the stored activity with null as its second
            // argument.
            return new ResourceListAdapter(activity, null);
        }

        public GridLayoutManager provideLayoutManager() {
            // Five spans per row, e.g. 7 items take two rows (5 and 2); the overrides below make
            // the manager refuse scrolling in both directions.
            return new GridLayoutManager(activity, 5) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
        }

        public ApproveGroupView provideView() {
            return view;
        }
    }
}
