/*
 * Declares injection for UserListSelectorActivity and a module that builds the parts of its user
 * list. The activity serves both as the UserSearchView adapter and as the Activity context.
 * ProvideActivityFactory, ProvideDividerDrawableFactory and ProvideIntegerFactory call into this
 * module.
 */
package com.netease.bimdesk.ui.di2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.view.activity.UserListSelectorActivity;
import com.netease.bimdesk.ui.view.contract.DialogView;
import com.netease.bimdesk.ui.view.contract.UserSearchView;
import com.netease.bimdesk.ui.view.widget.indexer.SectionIndexDecoration;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public interface UserListSelectorActivityComponent {

  void inject(UserListSelectorActivity activity);

  class UserListSelectorActivityModule {
    final UserSearchView adapter;
    final Activity activity;

    public UserListSelectorActivityModule(UserListSelectorActivity activity) {
      this.adapter = activity;
      this.activity = activity;
    }

    public UserSearchView getAdapter() {
      return adapter;
    }

    public Activity getActivity() {
      return activity;
    }

    public BitmapDrawable createDividerDrawable(Activity activity) {
      // The bitmap spans the full display width and is 2 px tall. On a 1080-px-wide screen that is
      // 1080×2 pixels at 4 bytes each, or 8640 bytes.
      Bitmap bitmap = Bitmap.createBitmap(activity.getResources().getDisplayMetrics().widthPixels,
          2, Bitmap.Config.ARGB_8888);
      // Fills every pixel with the divider colour from resources, so the drawable paints one solid
      // line.
      bitmap.eraseColor(activity.getResources().getColor(R.color.divider_line_color));
      return new BitmapDrawable(bitmap);
    }

    public DividerItemDecoration createDividerDecoration(Activity activity, BitmapDrawable drawable) {
      // VERTICAL draws the divider between stacked rows, using the supplied drawable in place of
      // the theme default.
      DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
      itemDecoration.setDrawable(drawable);
      return itemDecoration;
    }

    public SectionIndexDecoration createIndexer(Activity activity) {
      return new SectionIndexDecoration(activity);
    }

    public LinearLayoutManager createLayoutManager(Activity activity) {
      return new LinearLayoutManager(activity);
    }

    public RecyclerView.ItemAnimator createItemAnimator() {
      return new DefaultItemAnimator();
    }

    public PtrHandler createPullToRefreshHandler(UserSearchView adapter, DialogView dialogView) {
      return new PtrDefaultHandler() {
        // Starting a refresh only hides the dialog.
        @Override public void onRefreshBegin(PtrFrameLayout frame) {
          dialogView.hideDialog();
        }

        // Returning false refuses every pull gesture, so dragging never begins a refresh.
        @Override public boolean checkCanDoRefresh(PtrFrameLayout frame,
            View content, View header) {
          return false;
        }
      };
    }

    /**
     * Reads the adapter at call time, so the count reflects the list at that moment and not when
     * the module was built.
     */
    public int getListItemCount() {
      return adapter.getUserCount();
    }

  }
}
