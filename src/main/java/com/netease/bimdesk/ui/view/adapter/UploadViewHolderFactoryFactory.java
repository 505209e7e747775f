/*
 * Dagger factory that builds a new UploadViewHolderFactory on each get call, from the activity its
 * provider returns. That activity becomes the context used to inflate upload rows.
 */
package com.netease.bimdesk.ui.view.adapter;

import com.netease.bimdesk.ui.view.activity.UploadListActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadViewHolderFactoryFactory implements Factory<UploadListAdapter.UploadViewHolderFactory> {
  private final Provider<UploadListActivity> activityProvider;

  public UploadViewHolderFactoryFactory(Provider<UploadListActivity> activityProvider) {  
    // The assertion is checked only when Java assertions are enabled.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public UploadListAdapter.UploadViewHolderFactory get() {  
    return new UploadListAdapter.UploadViewHolderFactory(activityProvider.get());
  }

  public static Factory<UploadListAdapter.UploadViewHolderFactory> create(
      Provider<UploadListActivity> activityProvider) {      
      return new UploadViewHolderFactoryFactory(activityProvider);
  }
}
