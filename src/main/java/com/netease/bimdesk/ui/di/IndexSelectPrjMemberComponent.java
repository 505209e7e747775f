/*
 * Declares injection for IndexSelectPrjMemberActivity. Its module derives four objects from that
 * one activity: an Activity reference, a list layout manager, a divider drawable and its
 * UserListView contract.
 */
package com.netease.bimdesk.ui.di;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;

import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.view.activity.IndexSelectPrjMemberActivity;
import com.netease.bimdesk.ui.view.contract.UserListView;


public interface IndexSelectPrjMemberComponent {
  void inject(IndexSelectPrjMemberActivity indexSelectPrjMemberActivity);


    final class IndexSelectPrjMemberModule extends ActivityHolder<IndexSelectPrjMemberActivity> {

        private IndexSelectPrjMemberActivity activity2;

        public IndexSelectPrjMemberModule(IndexSelectPrjMemberActivity activity) {
            super(activity);
            activity2 = activity;
        }

        public Activity provideActivity(){
            // Returns the inherited activity field; activity2 refers to the same object.
            return activity;
        }

        public LinearLayoutManager provideLayoutManager() {
            return new LinearLayoutManager(activity2);
        }

        /** Screen-wide divider bitmap, 2px high, in the divider line color. */
        public BitmapDrawable provideDrawable() {
            // Reads the display width at call time, so the bitmap keeps that width after a later
            // rotation. The height expression 1 * 2 evaluates to 2.
            Bitmap bitmap = Bitmap.createBitmap(activity2.getResources().getDisplayMetrics().widthPixels, (int) (1 * 2), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(activity2.getResources().getColor(R.color.divider_line_color));
            return new BitmapDrawable(bitmap);
        }

        public UserListView provideUserListView(){
            // Throws ClassCastException if the activity does not implement UserListView.
            return (UserListView) activity2;
        }
    }
}
