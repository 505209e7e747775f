/*
 * Declares injection for UnIndexSelectPrjMemberActivity. Its module derives a list layout manager,
 * a divider drawable, a decoration that draws that divider, and the activity's UserListView
 * contract. provideDecoration takes the drawable as an argument, so it is fed by whatever drawable
 * provider is passed to DividerDecorationFactory.
 */
package com.netease.bimdesk.ui.di;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.view.activity.UnIndexSelectPrjMemberActivity;
import com.netease.bimdesk.ui.view.contract.UserListView;


public interface UnIndexSelectPrjMemberComponent {
  void inject(UnIndexSelectPrjMemberActivity unIndexSelectPrjMemberActivity);


    final class UnIndexSelectPrjMemberModule extends ActivityHolder<UnIndexSelectPrjMemberActivity> {

        private UnIndexSelectPrjMemberActivity activity3;

        public UnIndexSelectPrjMemberModule(UnIndexSelectPrjMemberActivity activity) {
            super(activity);
            activity3 = activity;
        }

        public LinearLayoutManager provideLayoutManager() {
            return new LinearLayoutManager(activity3);
        }

        /** Screen-wide divider bitmap, 2px high, in the divider line color. */
        public BitmapDrawable provideDrawable() {
            // Reads the display width at call time, so the bitmap keeps that width after a later
            // rotation. The height expression 1 * 2 evaluates to 2.
            Bitmap bitmap = Bitmap.createBitmap(activity3.getResources().getDisplayMetrics().widthPixels, (int) (1 * 2), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(activity3.getResources().getColor(R.color.divider_line_color));
            return new BitmapDrawable(bitmap);
        }

        public DividerItemDecoration provideDecoration(BitmapDrawable drawable) {
            // VERTICAL draws a horizontal line between stacked rows, which fits the vertical
            // LinearLayoutManager from provideLayoutManager.
            DividerItemDecoration decoration = new DividerItemDecoration(activity3, DividerItemDecoration.VERTICAL);
            // Replaces the theme's default divider. For a vertical decoration the line thickness
            // is taken from the drawable's intrinsic height.
            decoration.setDrawable(drawable);
            return decoration;
        }

        public UserListView provideUserListView(){
            // Throws ClassCastException if the activity does not implement UserListView.
            return (UserListView) activity3;
        }
    }
}
