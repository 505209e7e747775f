/*
 * Declares injection for UploadListActivity. The module keeps the activity both through
 * ActivityHolder and as an ImagePreviewView field returned by getView. It also builds vertical
 * layout managers on demand for ProvideLayoutManagerFactory.
 */
package com.netease.bimdesk.ui.di2;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;


import com.netease.bimdesk.ui.base.ActivityHolder;
import com.netease.bimdesk.ui.view.activity.UploadListActivity;
import com.netease.bimdesk.ui.view.contract.ImagePreviewView;

public interface UploadListActivityComponent {
  void inject(UploadListActivity uploadListActivity);

  class UploadListActivityModule extends ActivityHolder<UploadListActivity> {
    private ImagePreviewView view;

    public UploadListActivityModule(UploadListActivity activity) {
      super(activity);
      this.view = activity;
    }

    public RecyclerView.LayoutManager provideLayoutManager(UploadListActivity activity) {
      // Makes a new LinearLayoutManager on every call, laid out vertically by default, so no two
      // RecyclerViews share one.
      return new LinearLayoutManager(activity);
    }

    public ImagePreviewView getView() {
      return view;
    }
  }

}
